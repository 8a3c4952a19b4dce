/*
 * Shows at most one topics row for a symbol, present only while topics are enabled and the held
 * domain has a non-empty topic list. setTopics swaps in new data, resolves which topic stays
 * selected, and sends the insert, remove or change notice for position 0. Clicks from the holder
 * pass through onTopicClicked, which records the selection and then forwards to the caller's
 * callback. The scroll request is one-shot: it is consumed by the next bind.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolTopicsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolTopicsViewHolder

class SymbolTopicsModuleAdapter(
    private val symbolName: String,
    private val isTopicsEnabled: Boolean
) : RecyclerView.Adapter<SymbolTopicsViewHolder>() {

    private var topicsDomain: SymbolTopicsDomain? = null
    private var selectedTopicId: String? = null
    private var shouldScrollToSelectedTopic: Boolean = false
    /**
     * Kept separately from the holder, so it can be replaced or cleared without recreating the
     * view.
     */
    private var onTopicSelected: ((topicId: String?, topicTitle: String, position: Int) -> Unit)? = null

    override fun getItemCount(): Int = if (hasTopics()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolTopicsViewHolder {
        val binding = SymbolTopicsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passing the adapter's own method means every click updates selectedTopicId here before
        // reaching the external callback.
        return SymbolTopicsViewHolder(binding, ::onTopicClicked)
    }

    override fun onBindViewHolder(holder: SymbolTopicsViewHolder, position: Int) {
        holder.bind(symbolName, topicsDomain, selectedTopicId, shouldScrollToSelectedTopic)
        // Reset after binding so later rebinds, such as from clearSelectedTopic, do not scroll
        // again.
        shouldScrollToSelectedTopic = false
    }

    override fun onViewRecycled(holder: SymbolTopicsViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setTopics(
        domain: SymbolTopicsDomain?,
        selectedTopicId: String?,
        shouldScrollToSelectedTopic: Boolean,
        onTopicSelected: ((topicId: String?, topicTitle: String, position: Int) -> Unit)?
    ) {
        // Read from the old fields before they are overwritten; the new presence is computed from
        // the argument because hasTopics() reads the field.
        val hadTopics = hasTopics()
        val hasTopics = isTopicsEnabled && !domain?.topics.isNullOrEmpty()
        this.shouldScrollToSelectedTopic = shouldScrollToSelectedTopic
        this.topicsDomain = domain
        this.onTopicSelected = onTopicSelected
        // Runs before selectedTopicId is overwritten, so the resolver can fall back to the
        // selection still held from before.
        this.selectedTopicId = resolveSelectedTopicId(domain, selectedTopicId, hasTopics)

        when {
            !hadTopics && hasTopics -> notifyItemInserted(0)
            hadTopics && !hasTopics -> notifyItemRemoved(0)
            hadTopics && hasTopics -> notifyItemChanged(0)
        }
    }

    fun clearTopicSelectionListener() {
        onTopicSelected = null
    }

    fun clearSelectedTopic() {
        // Sends a notice only when a selection actually existed and the row is shown.
        if (selectedTopicId != null) {
            selectedTopicId = null
            if (hasTopics()) {
                notifyItemChanged(0)
            }
        }
    }

    // Prefers the requested topic, then the current selection, as long as it is still in the list.
    private fun resolveSelectedTopicId(
        topicsDomain: SymbolTopicsDomain?,
        requestedTopicId: String?,
        hasTopics: Boolean
    ): String? {
        // With no visible topics, any selection is dropped.
        if (!hasTopics) return null

        val topics = topicsDomain?.topics.orEmpty()
        if (requestedTopicId != null && topics.any { it.topicId == requestedTopicId }) {
            return requestedTopicId
        }

        // E.g. topics a and b, requested c: current b yields b, while current z yields null.
        return selectedTopicId?.takeIf { preservedTopicId ->
            topics.any { it.topicId == preservedTopicId }
        }
    }

    private fun onTopicClicked(topicId: String?, topicTitle: String, position: Int) {
        // No notice is sent here; the selection is only stored and forwarded.
        selectedTopicId = topicId
        onTopicSelected?.invoke(topicId, topicTitle, position)
    }

    /**
     * When topics are disabled, the row stays hidden whatever data is held.
     */
    private fun hasTopics(): Boolean = isTopicsEnabled && !topicsDomain?.topics.isNullOrEmpty()
}
