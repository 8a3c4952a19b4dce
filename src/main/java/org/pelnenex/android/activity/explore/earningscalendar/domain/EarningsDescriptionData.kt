/*
 * A string resource id with optional symbols text and remaining count, plus day text.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

data class EarningsDescriptionData(
    val stringResourceId: Int,
    val symbolsText: String? = null,
    val remainingCount: Int? = null,
    val dayText: String
)
