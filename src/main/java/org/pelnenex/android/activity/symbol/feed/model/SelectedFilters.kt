/*
 * Holds mutable feed filter choices and gives them value equality, hashing and a toString over all
 * five fields.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.model.MessageTab

/**
 * Defaults are the ORIGINAL tab, ALL_POSTS sentiment and nothing hidden.
 */
class SelectedFilters(
    var feedFilter: MessageTab = MessageTab.ORIGINAL,
    var sentimentFilter: PostSentimentFilterTypes = PostSentimentFilterTypes.ALL_POSTS,
    var hideLinks: Boolean = false,
    var hideGifs: Boolean = false,
    var hideMultipleCashtags: Boolean = false
) {

    /**
     * Compares fields in declaration order and returns false at the first mismatch; when no branch
     * fires, control falls through to true.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SelectedFilters -> return false
            feedFilter != other.feedFilter -> return false
            sentimentFilter != other.sentimentFilter -> return false
            hideLinks != other.hideLinks -> return false
            hideGifs != other.hideGifs -> return false
            hideMultipleCashtags != other.hideMultipleCashtags -> return false
        }

        return true
    }

    /**
     * Folds the same five fields with 31, so equal objects hash alike; changing any var while the
     * object is a hash key moves its bucket.
     */
    override fun hashCode(): Int {
        var result = feedFilter.hashCode()
        result = 31 * result + sentimentFilter.hashCode()
        result = 31 * result + hideLinks.hashCode()
        result = 31 * result + hideGifs.hashCode()
        result = 31 * result + hideMultipleCashtags.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedFilters(feedFilter=$feedFilter, sentimentFilter=$sentimentFilter, hideLinks=$hideLinks, " +
            "hideGifs=$hideGifs, hideMultipleCashtags=$hideMultipleCashtags)"
    }
}
