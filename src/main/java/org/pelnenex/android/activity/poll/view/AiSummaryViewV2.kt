package org.pelnenex.android.activity.poll.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.AiSummaryLayoutV2Binding
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryReportDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class AiSummaryViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = AiSummaryLayoutV2Binding.inflate(
        LayoutInflater.from(context),
        this,
        /* attachToRoot = */ true
    )

    private var listener: EarningsSummaryListener? = null
    /**
     * Starts expanded; bind overwrites this from the caller's state before the first layout
     * update.
     */
    private var expanded: Boolean = true

    /**
     * Flips the state first and then reports it, so the listener always gets the state now shown.
     */
    private fun notifyExpanded() {
        toggleExpanded()
        listener?.onExpandedChanged(expanded)
    }

    /**
     * After this, toggles still animate but are not reported, and the link, share and info taps do
     * nothing.
     */
    fun clearListener() {
        listener = null
    }

    /**
     * Applies the current state without animation, on bind. Collapsed means zero height and hidden
     * details, with the timestamp shown in place of the info icon.
     */
    private fun updateDetailsLayout() {
        if (expanded) {
            val layoutParams = binding.aiSummaryDetailsLayout.layoutParams as LayoutParams
            layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.aiSummaryDetailsLayout.layoutParams = layoutParams
            updateCarrotIcons()
            binding.aiSummaryDetailsLayout.show()
            binding.infoIcon.show()
            binding.timeStampTv.hide()
        } else {
            val layoutParams = binding.aiSummaryDetailsLayout.layoutParams as LayoutParams
            layoutParams.height = 0
            binding.aiSummaryDetailsLayout.layoutParams = layoutParams
            updateCarrotIcons()
            binding.aiSummaryDetailsLayout.hide()
            binding.infoIcon.hide()
            binding.timeStampTv.show()
        }
    }

    private fun toggleExpanded() {
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.duration = 200L
        transitionSet.interpolator = AccelerateDecelerateInterpolator()
        // Must start before any layout param or visibility change below, so ChangeBounds records
        // the starting bounds and animates the 200 ms resize.
        TransitionManager.beginDelayedTransition(binding.aiSummaryDetailsLayout, transitionSet)
        // Tests the state before the flip: true here means collapsing.
        if (expanded) {
            val layoutParams = binding.aiSummaryDetailsLayout.layoutParams as LayoutParams
            binding.aiSummaryDetailsLayout.layoutParams = layoutParams
            binding.aiSummaryDetailsLayout.hide()
            binding.infoIcon.hide()
            binding.timeStampTv.show()
        } else {
            val layoutParams = binding.aiSummaryDetailsLayout.layoutParams as LayoutParams
            layoutParams.height = LayoutParams.WRAP_CONTENT
            binding.aiSummaryDetailsLayout.layoutParams = layoutParams
            binding.aiSummaryDetailsLayout.show()
            binding.timeStampTv.hide()

            binding.infoIcon.show()
        }
        expanded = !expanded
        // Runs after the flip so the carrot matches the new state.
        updateCarrotIcons()
    }

    /**
     * Exactly one carrot is visible at a time, matching the current state.
     */
    private fun updateCarrotIcons() {
        if (expanded) {
            binding.expandedAiSummaryUpDownCarrotIcon.show()
            binding.collapsedAiSummaryUpDownCarrotIcon.setGone()
        } else {
            binding.expandedAiSummaryUpDownCarrotIcon.setGone()
            binding.collapsedAiSummaryUpDownCarrotIcon.show()
        }
    }

    fun bind(
        summaryDomain: EarningsSummarySymbolDomain,
        earningsSummaryListener: EarningsSummaryListener?,
        isDiscussableComponentExpanded: Boolean
    ) {
        // Taken from the caller on every bind, not kept from an earlier bind, so a reused view
        // shows the state the caller tracks.
        expanded = isDiscussableComponentExpanded
        // Replaces any earlier listener; null silences all callbacks.
        listener = earningsSummaryListener
        binding.apply {
            val symbolDomain = summaryDomain.streamDomain.compactSummary
            compactLayout.run {
                titleText.text = symbolDomain.title
                subtitleText.text = symbolDomain.subtitle
                bodyText.text = symbolDomain.body
            }
            headerText.run {
                text = summaryDomain.streamDomain.headline
                setOnClickListener { onSymbolTextClick(this@AiSummaryViewV2, summaryDomain, it) }
            }

            // With a report, the underlined report link is shown and the full-summary link hidden;
            // without one, bindReportLink does the reverse.
            summaryDomain.report?.let { report ->
                reportLinkTV.run {
                    text = when {
                        // India reports use the text without a date; others pass report.type into
                        // the format string.
                        report.isIndia -> context.getString(R.string.report_link_without_date)
                        else -> context.getString(R.string.report_link_with_date, report.type)
                    }
                    // OR keeps the existing paint flags and only adds underline.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { view -> onReportClick(this@AiSummaryViewV2, report, view) }
                }
                fullSummaryTV.run { this.hide() }
            }.orElseCompute { bindReportLink(binding, this@AiSummaryViewV2, summaryDomain) }

            infoIcon.setOnClickListener { onInfoIconClick(this@AiSummaryViewV2, it) }

            timeStampTv.text = summaryDomain.relativeDisplayTime

            // Share is shown only when a share id exists, and hidden otherwise, so a reused view
            // never keeps a stale share button.
            summaryDomain.streamDomain.shareId?.let { shareMessageId ->
                shareButton.run {
                    this.show()
                    setOnClickListener { onShareClick(this@AiSummaryViewV2, shareMessageId, summaryDomain, it) }
                }
            }.orElseCompute { hideShareButton(binding) }

            // Must follow the assignment of expanded above.
            updateDetailsLayout()

            // Both carrots toggle. Tapping the parent only ever expands, while tapping the tags
            // toggles either way, so collapsing needs a carrot or the tags.
            expandedAiSummaryUpDownCarrotIcon.setOnClickListener{ onExpandedCarrotClick(this@AiSummaryViewV2, it) }
            collapsedAiSummaryUpDownCarrotIcon.setOnClickListener { onCollapsedCarrotClick(this@AiSummaryViewV2, it)  }
            parentLayout.setOnClickListener { onDetailsClick(this@AiSummaryViewV2, it) }
            tagsLayout.setOnClickListener { onSummaryClick(this@AiSummaryViewV2, it) }
        }
    }

    private fun bindReportLink(
        binding: AiSummaryLayoutV2Binding,
        it: AiSummaryViewV2,
        summaryDomain: EarningsSummarySymbolDomain
    ) = binding.run {
        fullSummaryTV.run {
            this.show()
            setOnClickListener { view -> onReportIconClick(it, summaryDomain, view) }
        }
        reportLinkTV.run { this.hide() }
        Unit
    }

    /**
     * Opens the message by its id, as a headline tap does.
     */
    private fun onReportIconClick(
        aiSummaryViewV2: AiSummaryViewV2,
        summaryDomain: EarningsSummarySymbolDomain,
        clickedView: View
    ) {
        aiSummaryViewV2.listener?.onMessageOpened(summaryDomain.message.id)
    }

    private fun onExpandedCarrotClick(
        aiSummaryViewV2: AiSummaryViewV2,
        clickedView: View
    ) {
        aiSummaryViewV2.notifyExpanded()
    }

    private fun onCollapsedCarrotClick(
        aiSummaryViewV2: AiSummaryViewV2,
        clickedView: View
    ) {
        aiSummaryViewV2.notifyExpanded()
    }

    private fun onDetailsClick(
        aiSummaryViewV2: AiSummaryViewV2,
        clickedView: View
    ) {
        if (!aiSummaryViewV2.expanded) {
            aiSummaryViewV2.notifyExpanded()
        }
    }

    private fun onSummaryClick(
        aiSummaryViewV2: AiSummaryViewV2,
        clickedView: View
    ) {
        aiSummaryViewV2.notifyExpanded()
    }

    private fun onSymbolTextClick(
        aiSummaryViewV2: AiSummaryViewV2,
        summaryDomain: EarningsSummarySymbolDomain,
        clickedView: View
    ) {
        aiSummaryViewV2.listener?.onMessageOpened(summaryDomain.message.id)
    }

    private fun onReportClick(
        aiSummaryViewV2: AiSummaryViewV2,
        report: EarningsSummaryReportDomain,
        clickedView: View
    ) {
        aiSummaryViewV2.listener?.onReportUrlClicked(report.url)
    }

    private fun hideShareButton(binding: AiSummaryLayoutV2Binding) = binding.run {
        shareButton.run { this.hide() }
        Unit
    }

    private fun onShareClick(
        aiSummaryViewV2: AiSummaryViewV2,
        shareMessageId: String,
        summaryDomain: EarningsSummarySymbolDomain,
        clickedView: View
    ) {
        // Passes the share id, not message.id, as messageId.
        aiSummaryViewV2.listener?.onMessageClicked(
            messageId = shareMessageId,
            message = summaryDomain.message,
            messageMetaData = summaryDomain.messageMetaData
        )
    }

    private fun onInfoIconClick(
        aiSummaryViewV2: AiSummaryViewV2,
        clickedView: View
    ) {
        // Reports the summary as closed; this view itself doesn't change.
        aiSummaryViewV2.listener?.onSummaryClosed()
    }

    companion object {
    }
}
