/*
 * Models one earnings calendar date read by Gson, mapping the snake_case keys date_number,
 * selected_copy and deselected_copy onto camelCase properties.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsV2(
    @SerializedName("date_number") public val dateNumber: String?,
    public val day: String?,
    public val month: String?,
    public val year: String?,
    @SerializedName("selected_copy") public val selectedCopy: String?,
    @SerializedName("deselected_copy") public val deselectedCopy: String?,
    public var stocks: List<StockV2> = emptyList(),
    public val dateMilliseconds: Long = 0L,
    public val fullDate: String = "",
    public var selected: Boolean = false,
)
