/*
 * Chart notification payload read by Gson; session_type maps onto sessionType, and only type and
 * zoom may be null.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType

@Keep
data class ChartNotificationDTO(
    val type: String?,
    val symbol: String,
    val zoom: String?,
    @SerializedName("session_type")
    val sessionType: SessionType,
    val timestamp: String
)
