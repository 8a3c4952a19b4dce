/*
 * Bundles formatted earnings figures with an integer title and a nullable EarningsTime.
 */
package org.pelnenex.android.activity.symbol.earnings.model

data class EarningsBanner(
        val earningsDisplayData: EarningsDisplayData,
        val bannerTitle: Int,
        val earningsTime: EarningsTime?)
