/*
 * Resolves a feed deep link to a topic selection. The link's last path segment carries a 1-based
 * topic number, which picks an entry from the supplied topics list. A blank link yields null.
 * Every other rejection yields an event built with no arguments: topics disabled, no topics, no
 * number, a number past the end of the list, or a blank topic id.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedDeeplinkEvent

class SymbolFeedDeeplinkUseCaseImpl @Inject constructor() : SymbolFeedDeeplinkUseCase {

    override suspend operator fun invoke(
        uriString: String?,
        topicsDomain: SymbolTopicsDomain?,
        topicsEnabled: Boolean?
    ): SymbolFeedDeeplinkEvent? {
        if (uriString.isNullOrBlank()) return null
        if (topicsEnabled == false) return SymbolFeedDeeplinkEvent()

        val topics = topicsDomain?.topics.orEmpty()
        if (topics.isEmpty()) return SymbolFeedDeeplinkEvent()

        val topicIndex = parseTopicIndex(uriString) ?: return SymbolFeedDeeplinkEvent()
        // The pattern rejects 0, so this is never negative; e.g. topic3 selects topics[2].
        val selectedIndex = topicIndex - 1
        if (selectedIndex >= topics.size) return SymbolFeedDeeplinkEvent()

        val selectedTopic = topics[selectedIndex]
        val topicId = selectedTopic.topicId?.takeIf { it.isNotBlank() } ?: return SymbolFeedDeeplinkEvent()

        return SymbolFeedDeeplinkEvent(
            SymbolFeedDeeplinkEvent.TopicSelection(
                topicId,
                selectedTopic.label,
                topicIndex + 1
            )
        )
    }

    // Reads N from a last path segment of the form "topicN", ignoring query, fragment and trailing slashes.
    private fun parseTopicIndex(uriString: String): Int? {
        // e.g. "a/topic2/?x=1#y" loses "#y", then "?x=1", then the trailing slash, which leaves
        // the segment "topic2".
        val withoutFragment = uriString.substringBefore('#')
        val withoutQuery = withoutFragment.substringBefore('?')
        val withoutTrailingSlash = withoutQuery.trimEnd('/')
        val pathSegment = withoutTrailingSlash.substringAfterLast('/', "")
        val match = topicPattern.matchEntire(pathSegment) ?: return null
        return match.groupValues[1].toInt()
    }

    companion object {
        private val topicPattern = Regex("^topic([1-9]\\d*)$", RegexOption.IGNORE_CASE)
    }
}
