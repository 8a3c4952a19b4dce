/*
 * Models an earnings calendar response for one country over a date range.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * earnings maps string keys to day entries, and the whole map may be null.
 */
@Keep
data class XigniteCalendarResponse(
    val country: String?,
    @SerializedName("date_from")
    val dateFrom: String?,
    @SerializedName("date_to")
    val dateTo: String?,
    val earnings: Map<String, XigniteEarningsDay>?,
)
