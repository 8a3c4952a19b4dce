/*
 * Gson response wrapper; alerts stays null when the "history" key is absent.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlertsHistory(@SerializedName(value = "history") val alerts: List<HistoryAlert>?)
