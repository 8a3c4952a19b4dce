/*
 * Shows an earnings report call-to-action on a symbol screen. Data flows in only through bind,
 * which sets a title from the symbol and report year, hides the historical earnings section, lays
 * out the report by its style, and shows or hides the presentation and slides rows depending on
 * whether their URLs are present. Clicks are forwarded to the optional listener, so they do
 * nothing while no listener is set. The share button is wired once at construction, and the row
 * buttons are rewired on every bind.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallSymbolSreenEarningsReportCtaBinding
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallReportType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolScreenEarningsReportCTA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout rather than being returned detached.
     */
    private val binding: EarningsCallSymbolSreenEarningsReportCtaBinding =
        EarningsCallSymbolSreenEarningsReportCtaBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onCtaButtonClick(view: View) {
        listener?.onCtaClicked()

    }

    /**
     * Optional; because of the safe calls, clicks made while this is null are silently dropped.
     */
    var listener: EarningsReportCTAListener? = null

    /**
     * The presentation row is visible only when presentationUrl is non-null. Its click handler is
     * replaced on each bind, so it always opens the URL from the most recent domain.
     */
    private fun updatePresentationButton(reportDomain: EarningsCallReportDomain) {
        val binding = this.binding
        // Copying to a local val lets the null check smart-cast it, so the lambda below captures a
        // non-null String.
        val pdfUrl = reportDomain.presentationUrl
        if (pdfUrl != null) {
            binding.presentationLayout.show()
            binding.presentationButton.setOnClickListener { onPresentationButtonClick(pdfUrl, it) }
        } else {
            binding.presentationLayout.hide()
        }
    }

    private fun onPresentationButtonClick(pdfUrl: String, view: View) {
        listener?.onPdfRequested(pdfUrl, EarningsCallReportType.SLIDES)
    }

    /**
     * The when covers all three styles. GONE hides the report section, and the other two delegate
     * the layout to the report view.
     */
    private fun updateReport(reportDomain: EarningsCallReportDomain) {
        val reportLayout = binding.reportLayout
        when (reportDomain.style) {
            EarningsCallReportStyle.GONE -> reportLayout.hide()
            EarningsCallReportStyle.FULL -> reportLayout.setFullReport(reportDomain)
            EarningsCallReportStyle.ABBREVIATED -> reportLayout.setAbbreviatedReport(reportDomain)
        }
    }

    private fun updateSlidesButton(reportDomain: EarningsCallReportDomain) {
        val binding = this.binding
        val pdfUrl = reportDomain.slidesUrl
        if (pdfUrl != null) {
            binding.keySlidesLayout.show()
            // Falls back to a generic title string when the report has no slides title.
            binding.slidesText.text =
                reportDomain.slidesTitle ?: context.getString(R.string.earnings_call_report_thumbnail_sec_filing_title_no_type)
            binding.slidesButton.setOnClickListener { onSlidesButtonClick(pdfUrl, it) }
        } else {
            binding.keySlidesLayout.hide()
        }
    }

    private fun onSlidesButtonClick(pdfUrl: String, view: View) {
        listener?.onPdfRequested(pdfUrl, EarningsCallReportType.REPORT)
    }

    /**
     * Shows this view before filling it. The report, presentation and slides updates each read the
     * same reportDomain, and each is safe to repeat on a rebind.
     */
    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show()
        val binding = this.binding
        context?.let {
            // The string resource is formatted with two arguments in order: the symbol, then the
            // report year.
            binding.title.text = it.getString(
                R.string.earnings_call_results,
                earningsCallInitializationDomain.symbol,
                earningsCallInitializationDomain.reportDomain.year,
            )
        }
        // Historical earnings are always hidden on this screen, whatever the domain contains.
        binding.reportLayout.binding.historicalEarnings.hide()
        updateReport(earningsCallInitializationDomain.reportDomain)
        updatePresentationButton(earningsCallInitializationDomain.reportDomain)
        updateSlidesButton(earningsCallInitializationDomain.reportDomain)
    }

    /**
     * Runs after the binding property initializer because it is declared after it, so binding is
     * already inflated here.
     */
    init {
        binding.shareLinkButton.setOnClickListener { onCtaButtonClick(it) }
    }

    interface EarningsReportCTAListener {
        fun onCtaClicked()
        fun onPdfRequested(pdfLink: String, reportType: EarningsCallReportType)
    }

}
