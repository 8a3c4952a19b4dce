/*
 * Models one calendar day and the stocks listed on it.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The date parts stay strings, and stocks defaults to an empty list.
 */
@Keep
data class XigniteEarningsDay(
    val day: String?,
    val month: String?,
    val year: String?,
    @SerializedName("date_number")
    val dateNumber: String?,
    val stocks: List<XigniteStock> = emptyList()
)
