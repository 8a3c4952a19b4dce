/*
 * Shows the earnings report card, its title label and two PDF thumbnails (presentation slides and
 * SEC filing) for the report held in the activity-scoped shared view model. onViewReady wires the
 * symbol click and starts observing the view model's report. Each emission goes through
 * updateReportViews, which shows or hides each view on its own, based on the report's style or on
 * whether a slides or report URL is present. Thumbnail open and share taps call back into the
 * fragment, which logs an analytics event through the view model before opening the browser or a
 * share chooser. Symbol clicks go to the PlayerViewListener given to newInstance, using the symbol
 * remembered in reportId.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseFragment
import org.pelnenex.android.activity.databinding.FragmentEarningsCallDataBinding
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallReportType
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportThumbnailLayout
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportThumbnailLayout.ReportThumbnailType
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportView
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

/** Displays related earnings content - report, presentation and SEC filing. */
class EarningsCallDataFragment : BaseFragment<FragmentEarningsCallDataBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the same report and earnings period as other
     * fragments of that activity.
     */
    private val sharedViewModel by activityViewModels<EarningsCallSharedViewModel>()

    /**
     * Set only by newInstance; while it is null, symbol clicks are ignored.
     */
    private var playerViewListener: PlayerViewListener? = null

    /**
     * Symbol of the last non-null report, written by both updateReportView and updateReportLabel;
     * it stays null until the first report arrives, so clicks before that do nothing.
     */
    private var reportId: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEarningsCallDataBinding {
        return FragmentEarningsCallDataBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Only the symbol view inside the report card reacts to clicks, not the whole card.
        binding.reportView.binding.symbolView.setOnClickListener(this::onReportClick)
        observeReportDomain()
    }

    private fun observeReportDomain() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // report is delivered again to a newly created view.
        sharedViewModel.getReport().observe(viewLifecycleOwner) { reportDomain ->
            updateReportViews(reportDomain)
        }
    }

    private fun onReportClick(view: View) {
        reportId?.let { id ->
            playerViewListener?.onSymbolClicked(id)
        }
    }

    /**
     * The analytics event is logged first, then the PDF URL is opened in a browser.
     */
    private fun pdfUrlAction(pdfUrl: String, reportType: EarningsCallReportType) {
        sharedViewModel.trackReportsSlidesClick(EarningsCallLocationProperties.EARNINGS_PLAYER, reportType)
        openBrowser(pdfUrl)
    }

    private fun updateReportView(reportDomain: EarningsCallReportDomain?) {
        val reportView: EarningsCallReportView = binding.reportView
        val calledOrNull = reportDomain?.let {
            reportId = reportDomain.symbol
            // FULL and ABBREVIATED show the card with matching content, GONE hides it, and any
            // other style leaves its visibility as it was.
            reportDomain.reportStyle.let { style ->
                if (style == EarningsCallReportStyle.FULL) {
                    reportView.show()
                    reportView.setFullReport(reportDomain)
                } else if (style == EarningsCallReportStyle.ABBREVIATED) {
                    reportView.show()
                    reportView.setAbbreviatedReport(reportDomain)
                } else if (style == EarningsCallReportStyle.GONE) {
                    reportView.hide()
                }
            }
        }
        // calledOrNull is Unit when a report was present and null when reportDomain was null;
        // orElseCompute receives that value together with the hide call for the missing-report
        // case.
        calledOrNull.orElseCompute {
            hideReportView(reportView)
        }
    }

    private fun hideReportView(reportView: EarningsCallReportView) {
        reportView.hide()
    }

    private fun updateReportLabel(reportDomain: EarningsCallReportDomain?) {
        val reportLabel: AppCompatTextView = binding.titleText
        val calledOrNull = reportDomain?.let {
            reportId = reportDomain.symbol
            // Uses the same style rules as the card, so the label and the card stay in step; the
            // text comes from the full or abbreviated string resource.
            reportDomain.reportStyle.let { style ->
                if (style == EarningsCallReportStyle.FULL) {
                    reportLabel.show()
                    reportLabel.text = reportLabel.context.getString(R.string.full_report_text)
                } else if (style == EarningsCallReportStyle.ABBREVIATED) {
                    reportLabel.show()
                    reportLabel.text = reportLabel.context.getString(R.string.abbreviated_report)
                } else if (style == EarningsCallReportStyle.GONE) {
                    reportLabel.hide()
                }
            }
        }
        calledOrNull.orElseCompute {
            hideReportLabel(reportLabel)
        }
    }

    private fun hideReportLabel(reportLabel: AppCompatTextView) {
        reportLabel.hide()
    }

    private fun shareReportPDFUrl(pdfUrl: String, reportType: EarningsCallReportType) {
        sharedViewModel.trackShareReportsSlides(EarningsCallLocationProperties.EARNINGS_PLAYER, reportType)
        // Shares the URL as plain text through a chooser; the new-task flag is set on the inner
        // send intent, not on the chooser.
        startActivity(
            Intent
                .createChooser(
                    Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, pdfUrl)
                        .setType("text/plain")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    getString(R.string.share_via)
                )
        )
    }

    private fun updatePresentationThumbnail(reportDomain: EarningsCallReportDomain?) {
        val contentFragmentBinding = binding
        val presentationThumbnail: EarningsCallReportThumbnailLayout = contentFragmentBinding.reportThumbnailPresentationLayout
        // The presentation thumbnail shows only when slidesUrl is non-null; the last two lambdas
        // are the open and share callbacks, each given the PDF URL and report type by the
        // thumbnail.
        val calledOrNull = reportDomain?.slidesUrl?.let {
            presentationThumbnail.show()
            presentationThumbnail.bind(
                reportDomain.slidesThumbUrl,
                sharedViewModel.getEarningsPeriod(),
                it,
                reportDomain.reportType,
                ReportThumbnailType.PRESENTATION,
                { pdfUrl: String, reportType: EarningsCallReportType ->
                    pdfUrlAction(pdfUrl, reportType)
                }
            ) { pdfUrl: String, reportType: EarningsCallReportType ->
                shareReportPDFUrl(pdfUrl, reportType)
            }
        }
        calledOrNull.orElseCompute {
            hidePresentationThumbnail(contentFragmentBinding)
        }
    }

    private fun hidePresentationThumbnail(contentFragmentBinding: FragmentEarningsCallDataBinding) {
        contentFragmentBinding.reportThumbnailPresentationLayout.hide()
    }

    private fun updateReportViews(reportDomain: EarningsCallReportDomain?) {
        // Each step reads the same report on its own, so one section can be hidden while others
        // show; for example, a report with a slides URL but no report URL shows the presentation
        // thumbnail and hides the SEC filing one.
        updateFullReportViews(reportDomain)
        updatePresentationThumbnail(reportDomain)
        updateSECFilingThumbnail(reportDomain)
    }

    private fun updateFullReportViews(reportDomain: EarningsCallReportDomain?) {
        updateReportView(reportDomain)
        updateReportLabel(reportDomain)
    }

    private fun updateSECFilingThumbnail(reportDomain: EarningsCallReportDomain?) {
        val contentFragmentBinding = binding
        val leftThumbnail: EarningsCallReportThumbnailLayout = contentFragmentBinding.reportThumbnail10KLayout
        // Keyed on reportUrl: without it the SEC filing thumbnail is hidden even when
        // reportThumbUrl is set.
        val calledOrNull = reportDomain?.reportUrl?.let {
            leftThumbnail.show()
            leftThumbnail.bind(
                reportDomain.reportThumbUrl,
                sharedViewModel.getEarningsPeriod(),
                it,
                reportDomain.reportType,
                ReportThumbnailType.SEC_FILING,
                { pdfUrl: String, reportType: EarningsCallReportType ->
                    pdfUrlAction(pdfUrl, reportType)
                }
            ) { pdfUrl: String, reportType: EarningsCallReportType ->
                shareReportPDFUrl(pdfUrl, reportType)
            }
        }
        calledOrNull.orElseCompute {
            hideSecFilingThumbnail(contentFragmentBinding)
        }
    }

    private fun hideSecFilingThumbnail(contentFragmentBinding: FragmentEarningsCallDataBinding) {
        contentFragmentBinding.reportThumbnail10KLayout.hide()
    }

    companion object {

        /**
         * Stores the listener directly on the new instance; it is what later receives the symbol
         * on clicks.
         */
        fun newInstance(listener: PlayerViewListener?): EarningsCallDataFragment {
            return EarningsCallDataFragment().apply {
                playerViewListener = listener
            }
        }
    }
}
