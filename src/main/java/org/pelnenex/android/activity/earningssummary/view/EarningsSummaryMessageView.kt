/*
 * Custom ConstraintLayout that inflates the summary message layout into itself and fills it from
 * an earnings summary stream object. bind takes texts from the expanded or compact part depending
 * on the view mode. It then shows and wires the report link, or hides it when there is no report.
 * Link clicks go to the listener.
 */
package org.pelnenex.android.activity.earningssummary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.AiSummaryMessageLayoutBinding
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryReportDomain
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

internal class EarningsSummaryMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AiSummaryMessageLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: EarningsSummaryListener? = null

    /**
     * Reads listener at click time, so a listener set after bind still gets clicks; with none set,
     * the click is dropped.
     */
    private fun onReportLinkClicked(domain: EarningsSummaryReportDomain) {
        listener?.onReportUrlClicked(domain.url)
    }

    private fun hideReportLink() {
        with(binding) {
            reportLinkTV.hide()
        }
    }

    fun bind(earningsSummaryStreamDomain: EarningsSummaryStreamDomain, isConversationView: Boolean) {

        // In both modes the bullish text goes to titleText and the bearish text to headerText.
        if (isConversationView) {
            with(earningsSummaryStreamDomain.expanded) {
                binding.titleText.text = bullish
                binding.headerText.text = bearish
            }
        } else {
            with(earningsSummaryStreamDomain.compact) {
                binding.titleText.text = bullish
                binding.headerText.text = bearish
            }
        }

        earningsSummaryStreamDomain.reportDomain?.let { reportDomain ->
            binding.reportLinkTV.apply {
                show()
                // India reports get a fixed label; others get a label formatted with the report
                // type.
                text = if (reportDomain.isIndia) {
                    context.getString(R.string.fetched_directly_from_the_company)
                } else {
                    context.getString(R.string.fetched_directly_from_x, reportDomain.type)
                }

                setOnClickListener {
                    onReportLinkClicked(reportDomain)
                }
            }
        }.orElseCompute {
            hideReportLink()
        }
    }


    fun setEarningsSummaryListener(listener: EarningsSummaryListener) {
        this.listener = listener
    }
}
