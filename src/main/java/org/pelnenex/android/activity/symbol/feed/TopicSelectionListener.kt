/*
 * Forwards each topic selection, with its possibly null id, its name and its position, unchanged
 * to the host fragment's handler.
 */
package org.pelnenex.android.activity.symbol.feed

/** Function reference to [SymbolFeedsFragmentV4]'s handleTopicSelected. */
internal class TopicSelectionListener(
    private val host: SymbolFeedsFragmentV4,
) : (String?, String, Int) -> Unit {
    override fun invoke(topicId: String?, topicName: String, position: Int) {
        host.handleTopicSelected(topicId, topicName, position)
    }
}
