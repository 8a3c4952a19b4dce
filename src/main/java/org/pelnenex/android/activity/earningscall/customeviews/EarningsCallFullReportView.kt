/*
 * Fills a full report card with estimated, actual and surprise values for both EPS and revenue
 * from a report domain object. The values arrive as preformatted text and are assigned directly.
 * Each surprise color in the domain is a color resource id that ContextCompat.getColor resolves
 * against this view's context, so it must name an existing color resource.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.databinding.EarningsReportCtaViewBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain

class EarningsCallFullReportView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    val binding = EarningsReportCtaViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDetails(earningsCallDetails: EarningsCallReportDomain) {
        binding.estimatedEps.text = earningsCallDetails.estimatedEPS
        binding.actualEps.text = earningsCallDetails.actualEPS
        binding.surpriseEps.text = earningsCallDetails.surpriseEPS
        // Text and color are set separately, so each call to setDetails replaces both for every
        // surprise field.
        binding.surpriseEps.setTextColor(
            ContextCompat.getColor(context, earningsCallDetails.surpriseEPSColor)
        )
        binding.estimatedRevenue.text = earningsCallDetails.estimatedRevenue
        binding.actualRevenue.text = earningsCallDetails.actualRevenue
        binding.surpriseRevenue.text = earningsCallDetails.surpriseRevenue
        binding.surpriseRevenue.setTextColor(
            ContextCompat.getColor(context, earningsCallDetails.surpriseRevenueColor)
        )
    }
}
