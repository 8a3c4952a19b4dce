/*
 * Pairs a push token with its type and serializes both through Gson.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep
import com.google.gson.GsonBuilder

@Keep
data class AlertsToken(val token: String, val type: String) {
    fun getJsonString(): String = GsonBuilder().create().toJson(this)
}
