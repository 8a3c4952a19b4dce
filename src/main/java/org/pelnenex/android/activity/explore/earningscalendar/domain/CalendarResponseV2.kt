/*
 * Gson-parsed calendar response; every field is nullable, so missing JSON keys leave null values.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields Gson fills by reflection.
 */
@Keep
data class CalendarResponseV2(
    @SerializedName("date_from")
    val dateFrom: String?,
    @SerializedName("date_to")
    val dateTo: String?,
    val earnings: Map<String, EarningsV2>?,
    val orderedEarnings: List<EarningsV2>?
)
