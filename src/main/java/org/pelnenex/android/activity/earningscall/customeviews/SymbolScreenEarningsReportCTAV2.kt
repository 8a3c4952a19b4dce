/*
 * Shows an earnings-report call to action on a symbol screen, reusing the live-earnings layout
 * binding with its live-call parts hidden. bind fills the subtitle and the EPS and revenue lines
 * from the report data, shows the result details and footer, and wires the footer and root clicks
 * to that data. Clicks go through static companion helpers that read the public listener at click
 * time, so the listener can be set or replaced after binding. A null listener makes every click a
 * no-op.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallSymbolScreenLiveEarningsV2Binding
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolScreenEarningsReportCTAV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val binding: EarningsCallSymbolScreenLiveEarningsV2Binding

    var listener: EarningsReportCTAListener? = null

    init {
        binding = EarningsCallSymbolScreenLiveEarningsV2Binding.inflate(
            LayoutInflater.from(context), this, true
        )

        // The layout is shared with the live and upcoming views, so the live-call details, join
        // button and avatar are hidden here, and this class never shows them again.
        binding.liveCallDetailsContainer.hide()
        binding.joinCallBtn.hide()
        binding.userAvatarView.hide()

        // The label click reports onCtaClicked and carries no report data, so it is wired once
        // here rather than in bind.
        binding.labelText.setOnClickListener { v: View? -> handleCtaClick(this) }
    }

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show()

        val context = context

        if (context != null) {
            binding.secondaryText.text = context.getString(
                R.string.earnings_report_cta_subtitle,
                earningsCallInitializationDomain.symbolDomain.symbol,
                earningsCallInitializationDomain.reportDomain.period
            )
        }

        val detailContainer = binding.earningsResultDetailsContainer

        detailContainer.show()

        val logoUrl = earningsCallInitializationDomain.reportDomain.actualEPS

        // When actualEPS is null the EPS line is left untouched, so after a rebind it keeps the
        // text of the previously bound report.
        if (logoUrl != null) {
            binding.tertiaryText.text = detailContainer.context.getString(
                R.string.earnings_report_primary_metric, earningsCallInitializationDomain.reportDomain.epsResult,
                logoUrl
            )
        }

        val reportName = earningsCallInitializationDomain.reportDomain.actualRevenue

        // The same rule holds for revenue: a null actualRevenue leaves headerText as it was.
        if (reportName != null) {
            binding.headerText.text = detailContainer.context.getString(
                R.string.earnings_report_secondary_metric,
                earningsCallInitializationDomain.reportDomain.revenueResult,
                reportName
            )
        }

        val reportTextView = binding.footerText

        reportTextView.show()

        // Footer and root listeners are replaced on every bind, so each click reports the symbol
        // and period of the latest bound data. This period comes from the domain itself, while the
        // subtitle uses reportDomain.period.
        reportTextView.setOnClickListener { handleReportClick(this, earningsCallInitializationDomain) }

        binding.root.setOnClickListener { bindRootClick(this, earningsCallInitializationDomain) }
    }

    interface EarningsReportCTAListener {
        fun onCtaClicked()
        fun onReportClicked(symbol: String?, period: String?)
    }

    companion object {
        private fun handleCtaClick(ctav: SymbolScreenEarningsReportCTAV2) {
            val listener = ctav.listener

            if (listener != null) {
                listener.onCtaClicked()
            }
        }

        private fun handleReportClick(
            ctav: SymbolScreenEarningsReportCTAV2, earningsCallInitializationDomain: EarningsCallInitializationDomain
        ) {
            val listener = ctav.listener

            if (listener != null) {
                listener.onReportClicked(
                    earningsCallInitializationDomain.symbolDomain.symbol,
                    earningsCallInitializationDomain.period
                )
            }
        }

        // A click on the root reports the report click to the listener
        private fun bindRootClick(
            ctav: SymbolScreenEarningsReportCTAV2, earningsCallInitializationDomain: EarningsCallInitializationDomain
        ) {
            handleRootReportClick(ctav, earningsCallInitializationDomain)
        }

        private fun handleRootReportClick(
            ctav: SymbolScreenEarningsReportCTAV2, earningsCallInitializationDomain: EarningsCallInitializationDomain
        ) {
            val listener = ctav.listener

            if (listener != null) {
                listener.onReportClicked(
                    earningsCallInitializationDomain.symbolDomain.symbol,
                    earningsCallInitializationDomain.period
                )
            }
        }
    }
}
