/*
 * Renders a symbol's topic chips: an "all" chip, then one chip per topic, with the selected chip
 * styled apart, plus a description and metadata line for the selected topic. bind stores topics
 * and selection in fields, hides the row when there are no topics, otherwise rebuilds chips and
 * metadata and may post a scroll to the selected chip. A chip tap updates the stored selection,
 * rebuilds from the stored topics, then reports id, label and position.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolTopicsLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolTopicsDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolTopicsViewHolder(
    private val binding: SymbolTopicsLayoutBinding,
    private val onTopicSelected: (topicId: String?, topicName: String, position: Int) -> Unit
) : BaseStreamViewHolder(binding.root) {

    /**
     * Kept so chip taps, which come after bind returns, can rebuild from the last bound topics.
     */
    private var topicsDomain: SymbolTopicsDomain? = null
    private var selectedTopicId: String? = null

    fun bind(
        symbolName: String,
        topicsDomain: SymbolTopicsDomain?,
        selectedTopicId: String?,
        shouldScrollToSelectedTopic: Boolean
    ) {
        this.topicsDomain = topicsDomain
        this.selectedTopicId = selectedTopicId

        val topics = topicsDomain?.topics

        // Null domain, null list and empty list all hide the row before the chip container is
        // touched.
        if (topicsDomain == null || topics.isNullOrEmpty()) {
            binding.root.hide()
            return
        }

        binding.root.show()

        val context = binding.root.context
        binding.emptyText.text = context.getString(
            R.string.symbol_topics_default_empty_text,
            symbolName.uppercase()
        )
        binding.moreText.text = context.getString(R.string.symbol_topics_default_more_text)

        addChips(topics, selectedTopicId)
        updateTopicMeta(selectedTopicId)

        if (shouldScrollToSelectedTopic) {
            scheduleScrollToTopic(topics, selectedTopicId)
        }
    }

    override fun recycle() {
        // No reusable state beyond bound views.
    }

    private fun addChips(topics: List<SymbolTopicDomain>, selectedTopicId: String?) {
        // Without clearing, every tap would append a second full chip row.
        binding.chipContainer.removeAllViews()

        val context = binding.root.context
        val chipMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_4dp)

        // Positions are 1-based: "all" is 1 and topic index 0 is 2, so the third topic reports 4.
        addTopicChip(
            label = context.getString(R.string.symbol_topics_all_chip_label),
            topicId = null,
            isSelected = selectedTopicId == null,
            chipMargin = chipMargin,
            position = 1
        )

        topics.forEachIndexed { index, topic ->
            addTopicChip(
                label = topic.label ?: context.getString(R.string.symbol_topics_default_topic_name),
                topicId = topic.topicId,
                isSelected = topic.topicId == selectedTopicId,
                chipMargin = chipMargin,
                position = index + 2
            )
        }
    }

    private fun addTopicChip(
        label: String,
        topicId: String?,
        isSelected: Boolean,
        chipMargin: Int,
        position: Int
    ) {
        val chip = LayoutInflater.from(binding.root.context).inflate(
            R.layout.symbol_topic_chip_label,
            binding.chipContainer,
            false
        ) as TextView
        chip.text = label
        styleChip(chip, isSelected)
        // Replaces the inflated params with wrap-content ones that add chipMargin only on the
        // right.
        chip.layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, chipMargin, 0)
        }
        chip.setOnClickListener {
            onChipClicked(topicId, label, position)
        }

        binding.chipContainer.addView(chip)
    }

    private fun onChipClicked(topicId: String?, label: String, position: Int) {
        // Tapping the chip already selected, including "all" while nothing is selected, rebuilds
        // nothing and fires no callback.
        if (topicId == selectedTopicId) return
        selectedTopicId = topicId

        val topics = topicsDomain?.topics.orEmpty()
        addChips(topics, selectedTopicId)
        updateTopicMeta(selectedTopicId)
        onTopicSelected(selectedTopicId, label, position)
    }

    /**
     * An id that matches no topic hides both the description and the metadata container.
     */
    private fun updateTopicMeta(topicId: String?) {
        val context = binding.root.context
        val topics = topicsDomain?.topics.orEmpty()
        val selectedTopic = topics.firstOrNull { it.topicId == topicId }

        if (selectedTopic == null) {
            binding.topicDescription.hide()
            binding.topicMetaContainer.hide()
            return
        }

        binding.topicDescription.show()
        binding.topicDescription.text = selectedTopic.description

        binding.labelText.text = context.getString(
            R.string.symbol_topics_meta_label,
            selectedTopic.messageCount ?: 0
        )
        // createdAt is read from the topics domain, not the selected topic, and a null or blank
        // value hides the date and its dot.
        val countText = topicsDomain?.createdAt
        if (!countText.isNullOrBlank()) {
            binding.topicMetaCreatedAt.text = countText
            binding.topicMetaCreatedAt.show()
            binding.topicMetaDot.show()
        } else {
            binding.topicMetaCreatedAt.hide()
            binding.topicMetaDot.hide()
        }

        binding.topicMetaContainer.show()
    }

    private fun scheduleScrollToTopic(topics: List<SymbolTopicDomain>, topicId: String?) {
        // Chip 0 is the "all topics" chip, so topic chips are shifted by one.
        val chipIndex = if (topicId == null) {
            0
        } else {
            val topicIndex = topics.indexOfFirst { it.topicId == topicId }
            if (topicIndex == -1) return
            topicIndex + 1
        }
        // A missing child or an unknown id ends without scrolling, and posting lets the fresh
        // chips be laid out first.
        val targetChip = binding.chipContainer.getChildAt(chipIndex) ?: return

        binding.topicsScroll.post {
            scrollChipIntoView(targetChip)
        }
    }

    private fun scrollChipIntoView(targetChip: View) {
        // The posted action may run after the view is detached, so it returns then.
        if (!binding.topicsScroll.isAttachedToWindow) return

        // Edges are in content coordinates. With scrollX 100, width 400 and padding 16 each side,
        // the window is 116..484. A chip at 500..580 gives 580-400+16=196, and one at 50..120
        // gives 50-16=34.
        val startEdge = binding.topicsScroll.scrollX + binding.topicsScroll.paddingStart
        val endEdge = binding.topicsScroll.scrollX + binding.topicsScroll.width - binding.topicsScroll.paddingEnd
        val chipStart = targetChip.left
        val chipEnd = targetChip.right

        if (chipStart >= startEdge && chipEnd <= endEdge) return

        val targetScrollX = if (chipStart < startEdge) {
            (chipStart - binding.topicsScroll.paddingStart).coerceAtLeast(0)
        } else {
            (chipEnd - binding.topicsScroll.width + binding.topicsScroll.paddingEnd).coerceAtLeast(0)
        }

        binding.topicsScroll.scrollTo(targetScrollX, 0)
    }

    private fun styleChip(chip: TextView, isSelected: Boolean) {
        val context = binding.root.context
        chip.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
        if (isSelected) {
            chip.setBackgroundResource(R.drawable.symbol_topic_chip_selected_bg)
            chip.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            chip.setBackgroundResource(R.drawable.symbol_topic_chip_default_bg)
            chip.setTextColor(ContextCompat.getColor(context, R.color.black_2))
        }
    }
}
