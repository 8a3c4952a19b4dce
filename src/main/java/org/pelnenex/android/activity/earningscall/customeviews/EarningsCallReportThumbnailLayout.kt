/*
 * Binds one report thumbnail row: its image, a time or duration line, a title and two click
 * targets. bind sets the texts according to the thumbnail kind, wires the thumbnail image to
 * pdfAction and wires the play button to sharePDFAction. Both helpers turn the kind into an
 * analytics report type before passing it to the callback with the PDF URL. A SEC_FILING row
 * therefore reaches callers as REPORT, and a PRESENTATION row as SLIDES.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.EarningsCallReportThumbnailLayoutBinding
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallReportType
import org.pelnenex.android.activity.util.extensions.orElseCompute

class EarningsCallReportThumbnailLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    val binding = EarningsCallReportThumbnailLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Decides which texts bind uses and which EarningsCallReportType the callbacks receive.
     */
    enum class ReportThumbnailType {
        PRESENTATION,
        SEC_FILING
    }

    /**
     * Can be called again on a reused row, which replaces the texts and the play listener. With a
     * null thumbnailUrl, however, the previous image and its click listener remain.
     */
    fun bind(
        thumbnailUrl: String?,
        period: String,
        reportPDFUrl: String,
        reportType: String?,
        thumbnailType: ReportThumbnailType,
        pdfAction: ((url: String, reportType: EarningsCallReportType) -> Unit)?,
        sharePDFAction: ((url: String, reportType: EarningsCallReportType) -> Unit)?
    ) {
        val ctx = context


        // This is the default time line built from the period; the when below may overwrite it
        // depending on the thumbnail kind.
        binding.durationText.text = ctx.getString(R.string.earnings_report_item_time, period)
        // With a null thumbnailUrl, no image is set and no listener is attached, so tapping the
        // thumbnail cannot open the PDF.
        thumbnailUrl?.let {
            binding.thumbnail.setImageURI(thumbnailUrl)
            // pdfAction is checked at tap time; when it is null, the tap does nothing.
            binding.thumbnail.setOnClickListener { view ->
                pdfAction?.let {
                    invokePdfAction(
                        pdfAction,
                        reportPDFUrl,
                        thumbnailType,
                        view
                    )
                }
            }
        }




        when (thumbnailType) {
            ReportThumbnailType.SEC_FILING -> {
                // The let block yields Unit when reportType is non-null and null otherwise;
                // orElseCompute receives that result, and its block sets generic filing strings. A
                // non-null reportType is formatted into both the duration and the title.
                reportType?.let {
                    binding.durationText.text =
                        ctx.getString(R.string.earnings_report_item_duration_presentation, it)
                    binding.titleText.text =
                        ctx.getString(R.string.earnings_report_item_title_cd_label, it)
                }.orElseCompute {
                    binding.durationText.text = ctx.getString(R.string.earnings_report_item_duration)
                    binding.titleText.text = ctx.getString(R.string.earnings_report_title_cd_label)
                }
            }
            // Presentations ignore reportType and use the period with a fixed title.
            ReportThumbnailType.PRESENTATION -> {
                binding.durationText.text =
                    ctx.getString(R.string.earnings_report_item_time, period)
                binding.titleText.text =
                    ctx.getString(R.string.earnings_report_title_presentation_label)
            }
        }


        // The play button gets a listener on every bind, even when sharePDFAction is null; the
        // helper then invokes nothing.
        binding.playButton.setOnClickListener {
            invokeSharePdfAction(
                sharePDFAction,
                reportPDFUrl,
                thumbnailType,
                it
            )
        }
    }


    /**
     * Maps the kind to a report type at call time. For example, a PRESENTATION row calls
     * pdfAction(url, SLIDES).
     */
    private fun invokePdfAction(
        pdfAction: ((url: String, reportType: EarningsCallReportType) -> Unit)?,
        pdfUrl: String,
        thumbnailType: ReportThumbnailType,
        view: View
    ) {
        pdfAction?.invoke(
            pdfUrl,
            when (thumbnailType) {
                ReportThumbnailType.SEC_FILING -> EarningsCallReportType.REPORT
                ReportThumbnailType.PRESENTATION -> EarningsCallReportType.SLIDES
            }
        )

    }

    /**
     * Uses the same mapping as invokePdfAction. For example, a SEC_FILING row calls
     * sharePdfAction(url, REPORT).
     */
    private fun invokeSharePdfAction(
        sharePdfAction: ((url: String, reportType: EarningsCallReportType) -> Unit)?,
        pdfUrl: String,
        thumbnailType: ReportThumbnailType,
        view: View
    ) {
        sharePdfAction?.invoke(
            pdfUrl,
            when (thumbnailType) {
                ReportThumbnailType.SEC_FILING -> EarningsCallReportType.REPORT
                ReportThumbnailType.PRESENTATION -> EarningsCallReportType.SLIDES
            }
        )
    }
}
