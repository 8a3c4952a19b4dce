/*
 * Holds an abbreviated and a full report layout and shows one of them per call. Each setter passes
 * the report to the chosen child's setDetails, then toggles visibility through the show and hide
 * extensions. The hidden child keeps whatever it last displayed.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.EarningsReportViewBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class EarningsCallReportView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    val binding = EarningsReportViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fills the abbreviated child before showing it, so it never appears with stale values.
     */
    fun setAbbreviatedReport(earningsCallDetails: EarningsCallReportDomain) {
        binding.abbreviatedReportLayout.setDetails(earningsCallDetails)
        binding.fullReportLayout.hide()
        binding.abbreviatedReportLayout.show()
    }

    /**
     * Calling this after setAbbreviatedReport swaps which child is visible; the abbreviated child
     * keeps its old text.
     */
    fun setFullReport(earningsCallDetails: EarningsCallReportDomain) {
        binding.fullReportLayout.setDetails(earningsCallDetails)
        binding.fullReportLayout.show()
        binding.abbreviatedReportLayout.hide()
    }
}
