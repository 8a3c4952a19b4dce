/*
 * Fills a compact report layout with the estimated EPS and estimated revenue text from a report
 * domain object.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.EarningsCallDetailViewBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain

class EarningsCallAbbreviatedReportView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    val binding = EarningsCallDetailViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDetails(earningsCallDetails: EarningsCallReportDomain) {
        binding.firstValue.text = earningsCallDetails.estimatedEPS

        // Only the first and third value fields are set; the other fields keep their layout text.
        binding.thirdValue.text = earningsCallDetails.estimatedRevenue
    }

}
