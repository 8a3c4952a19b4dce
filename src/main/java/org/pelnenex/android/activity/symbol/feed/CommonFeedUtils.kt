package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.symbol.feed.model.MediaTypeDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters

/** Build feed filter string */
fun buildFeedFilter(
    currentTab: MessageTab,
    currentSentiment: PostSentimentFilterTypes,
    hideLinksPosts: Boolean,
    hideGifsPosts: Boolean,
    hideMultipleCashtagsPosts: Boolean
): String {
    // If all criteria are default, return simple filter
    if (currentTab == MessageTab.ALL && currentSentiment == PostSentimentFilterTypes.ALL_POSTS && !hideLinksPosts && !hideGifsPosts && !hideMultipleCashtagsPosts) {
        // Only the all-default case yields the ALL tab's filter; in every other case ALL is never
        // added to the list.
        return MessageTab.ALL.filter
    }

    // Otherwise, build comma-separated filters
    val filters = mutableListOf<String>()

    // Add feed filter if not ALL
    if (currentTab != MessageTab.ALL) {
        filters.add(currentTab.filter)
    }

    // Add sentiment filter if not ALL_POSTS
    if (currentSentiment != PostSentimentFilterTypes.ALL_POSTS) {
        filters.add(currentSentiment.filter)
    }

    // Add boolean filters
    if (hideLinksPosts) {
        filters.add("no_links")
    }
    if (hideGifsPosts) {
        filters.add("no_gifs")
    }
    if (hideMultipleCashtagsPosts) {
        filters.add("single_symbol")
    }

    // The list is never empty here, because the all-default case already returned. For example, a
    // non-ALL tab plus hideGifs gives "<tab filter>,no_gifs", while hideGifs alone gives
    // "no_gifs".
    return if (filters.size == 1) {
        filters[0] // Single filter, don't join
    } else {
        filters.joinToString(",") // Multiple filters, join with comma
    }
}

/** Returns whether the message passes the selected filters */
fun matchesMessageFilters(message: Message, selectedFilters: SelectedFilters): Boolean {
    // Filter links
    if (selectedFilters.hideLinks && message.links != null) {
        // Any non-null links value counts as having links, whatever its contents.
        return false
    }
    // Filter gifs
    if (selectedFilters.hideGifs && message.entities?.giphy != null) return false
    // Filter multiple cashtags posts
    if (selectedFilters.hideMultipleCashtags) {
        // Null symbols count as zero, so only posts with two or more cashtags are dropped.
        if ((message.symbols?.size ?: 0) > 1) return false
    }
    // Filter by feed type
    if (selectedFilters.feedFilter != MessageTab.ALL) {
        // Only LINKS and CHARTS narrow by content; every other tab passes all messages at this
        // step.
        when (selectedFilters.feedFilter) {
            MessageTab.LINKS -> {
                if (message.links == null) return false
            }

            MessageTab.CHARTS -> {
                if (message.entities == null || message.entities?.chart == null) return false
            }

            else -> {
                // No other filters to apply for other feed types
            }
        }
    }
    // Filter by sentiment
    if (selectedFilters.sentimentFilter != PostSentimentFilterTypes.ALL_POSTS) {
        // Under any sentiment filter, a message without a basic sentiment is dropped.
        // BULLISH_BEARISH keeps either value; other filters need a case-insensitive match with
        // their filter string.
        val sentiment = message.entities?.sentiment?.basic
        if (message.entities?.sentiment == null || sentiment == null) return false
        if (selectedFilters.sentimentFilter != PostSentimentFilterTypes.BULLISH_BEARISH &&
            !sentiment.equals(selectedFilters.sentimentFilter.filter, ignoreCase = true)) return false
    }
    return true
}

/**
 * Same rules as matchesMessageFilters, except that hideGifs also drops messages whose media list
 * holds a GIF item.
 */
fun matchesMessageDtoFilters(message: MessageDTOV2, selectedFilters: SelectedFilters): Boolean {
    // Filter links
    if (selectedFilters.hideLinks && message.links != null) {
        return false
    }
    if (selectedFilters.hideGifs) {
        // Check if message contains giphy
        if (message.entities?.giphy != null) {
            return false
        }
        
        // Check if message contains media with type GIF
        if (message.entities?.media?.isNotEmpty() == true) {
            // Null media entries never match, because of the safe call.
            if (message.entities?.media?.any { it?.type == MediaTypeDTO.GIF } == true) {
                return false
            }
        }
    }
    // Filter multiple cashtags posts
    if (selectedFilters.hideMultipleCashtags) {
        if ((message.symbols?.size ?: 0) > 1) return false
    }
    // Filter by feed type
    if (selectedFilters.feedFilter != MessageTab.ALL) {
        when (selectedFilters.feedFilter) {
            MessageTab.LINKS -> {
                if (message.links == null) return false
            }

            MessageTab.CHARTS -> {
                if (message.entities == null || message.entities?.chart == null) return false
            }

            else -> {
                // No other filters to apply for other feed types
            }
        }
    }
    // Filter by sentiment
    if (selectedFilters.sentimentFilter != PostSentimentFilterTypes.ALL_POSTS) {
        val sentiment = message.entities?.sentiment?.basic
        if (message.entities?.sentiment == null || sentiment == null) return false
        if (selectedFilters.sentimentFilter != PostSentimentFilterTypes.BULLISH_BEARISH &&
            !sentiment.equals(selectedFilters.sentimentFilter.filter, ignoreCase = true)) return false
    }
    return true
}
