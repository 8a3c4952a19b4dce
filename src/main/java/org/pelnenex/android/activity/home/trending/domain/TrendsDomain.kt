/*
 * Holds optional trend counts plus an optional summary and summaryAt text.
 */
package org.pelnenex.android.activity.home.trending.domain

data class TrendsDomain(
    val all: Int?,
    val region: Int?,
    val classEquity: Int?,
    val summary: String?,
    val summaryAt: String?,
) {

}
