package org.pelnenex.android.activity.symbol.earnings.customui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsLatestResultsBinding
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain
import org.pelnenex.android.activity.symbol.earnings.model.LaunchPDFListener
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * EarningsLatestView is a custom view that displays the latest earnings data.
 */
class EarningsLatestView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    // Binding to the EarningsLatestResultsBinding layout
    private val binding: EarningsLatestResultsBinding = EarningsLatestResultsBinding
        .inflate(LayoutInflater.from(context), this, true)

    // Listener notified when a PDF should be opened
    private var pdfListener: LaunchPDFListener? = null

    /**
     * Sets the listener that will be notified when the PDF should be launched.
     * This method allows external classes to listen and react to PDF launch events.
     *
     * @param pdfListener The listener to be triggered when the PDF launch is requested.
     */
    fun setPdfListener(pdfListener: LaunchPDFListener) {
        // The listener is held only until the view is detached, when onDetachedFromWindow clears
        // it. A reattached view needs it set again, or link clicks open nothing.
        this.pdfListener = pdfListener
    }

    /**
     * Sets up the report link by hiding it.
     *
     * @param binding The [EarningsLatestResultsBinding] instance used for UI manipulation.
     */
    private fun setupReportLink(binding: EarningsLatestResultsBinding) {
        // Hides the report link from the UI
        binding.reportLinkTV.hide()
    }

    /**
     * Launches the slides PDF using the provided URL.
     *
     * @param view The [EarningsLatestView] whose listener opens the PDF.
     * @param url The URL of the slides PDF to be launched.
     * @param clickedView The view representing the element that was clicked.
     */
    private fun launchSlidesPdf(view: EarningsLatestView, url: String, clickedView: View) {
        // If a listener is present, invoke its method for opening the slides PDF
        view.pdfListener?.openPdf(url)
    }

    /**
     * Sets up the slides link by hiding it.
     *
     * @param binding The [EarningsLatestResultsBinding] instance used for UI manipulation.
     */
    private fun setupSlidesLink(binding: EarningsLatestResultsBinding) {
        // Hides the slides link from the UI
        binding.slidesLinkTV.hide()
    }

    /**
     * Binds the report click event to the provided view.
     *
     * @param view The view where the click listener is to be attached.
     * @param earningsView The [EarningsLatestView] that will handle the click action.
     * @param url The URL of the report PDF to be launched.
     * @param sourceView The view the binding was requested for.
     */
    private fun bindReportClick(
        view: AppCompatTextView,
        earningsView: EarningsLatestView,
        url: String,
        sourceView: View
    ) {
        // Attaches a click listener to the view, triggering the report PDF launch on click
        view.setOnClickListener {
            // The URL is captured when the link is bound. A click after detach does nothing
            // because the listener is null by then.
            earningsView.launchReportPdf(earningsView, url, it)
        }
    }

    /**
     * This method is called when the view is detached from the window.
     * It clears the PDF listener and calls the super method to ensure proper
     * detachment behavior.
     */
    override fun onDetachedFromWindow() {
        // Drop the PDF listener when the view is detached
        pdfListener = null

        // Call the superclass method to handle the default detachment logic
        super.onDetachedFromWindow()
    }

    /**
     * Launches the report PDF using the provided URL.
     *
     * @param view The [EarningsLatestView] whose listener opens the PDF.
     * @param url The URL of the report PDF to be launched.
     * @param clickedView The view representing the element that was clicked.
     */
    private fun launchReportPdf(view: EarningsLatestView, url: String, clickedView: View) {
        // If a listener is present, invoke its method for opening the report PDF
        view.pdfListener?.openPdf(url)
    }

    /**
     * Sets the earnings latest details and updates the UI accordingly.
     *
     * @param earningsLatestDataDomain The EarningsLatestDataDomain containing earnings data.
     */
    fun setDetails(earningsLatestDataDomain: EarningsLatestDataDomain) {
        // setDetails can run many times on the same view. Each link's visibility and click target
        // is set again on every call.
        with(binding) {
            // Set the quarter heading, EPS and revenue values with their surprise colors
            guidanceNote.text = context.getString(R.string.earnings_q_estimates, earningsLatestDataDomain.quarter)
            surpriseValue.text = earningsLatestDataDomain.estimatedEps
            callValue.text = earningsLatestDataDomain.reportedEps
            revenueValue.text = earningsLatestDataDomain.epsSurprise
            // epsSurpriseColor is a color resource id resolved through ContextCompat, not a packed
            // color value. The same applies to revenueSurpriseColor.
            revenueValue.setTextColor(ContextCompat.getColor(context, earningsLatestDataDomain.epsSurpriseColor))
            guidanceValue.text = earningsLatestDataDomain.estimatedRevenue
            replayLabel.text = earningsLatestDataDomain.reportedRevenue
            summaryLabel.text = earningsLatestDataDomain.revenueSurprise
            summaryLabel.setTextColor(ContextCompat.getColor(context, earningsLatestDataDomain.revenueSurpriseColor))

            // Set market time and call time details
            val marketTimeText = if (earningsLatestDataDomain.marketTime != null) {
                // marketTime is used as a string resource id. getString
                // throws if that id does not exist. A null marketTime leaves the market time part
                // of the call line empty.
                context.getString(earningsLatestDataDomain.marketTime)
            } else {
                ""
            }
            // R.string.earnings_call takes three arguments in this order: the start label,
            // callTime, and the market time text, which may be empty.
            guidanceLabel.text = context.getString(
                R.string.earnings_call,
                context.getString(R.string.start),
                earningsLatestDataDomain.callTime,
                marketTimeText)

            // Sets the image icon if the value is present
            earningsLatestDataDomain.imageIcon?.let { trendIcon.setImageResource(it) }

            // Configure slides link and set click listener if available
            earningsLatestDataDomain.slidesUrl?.let { url ->
                slidesLinkTV.show()
                // Setting a listener replaces the one from an earlier setDetails call, so the link
                // always opens the newest slides URL.
                slidesLinkTV.setOnClickListener {
                    launchSlidesPdf(this@EarningsLatestView, url, it)
                }
            } ?: setupSlidesLink(binding)

            // Configure report link and set click listener if available
            earningsLatestDataDomain.reportUrl?.let { url ->
                reportLinkTV.show()
                // When reportType is null, the link falls back to the press release label.
                reportLinkTV.text = earningsLatestDataDomain.reportType
                    ?: reportLinkTV.context.getString(R.string.press_release)
                // Rebinding replaces the previous click listener, so the link opens the URL from
                // the most recent setDetails call.
                bindReportClick(reportLinkTV, this@EarningsLatestView, url, reportLinkTV)
            } ?: setupReportLink(binding)
        }
    }
}
