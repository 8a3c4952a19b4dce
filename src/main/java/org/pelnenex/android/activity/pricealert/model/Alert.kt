/*
 * Gson-mapped model of one price alert as the server sends it; JSON "ticker" lands in symbol and
 * "_id" in id.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alert(
    @SerializedName("ticker")
    val symbol: String,
    @SerializedName("isEmailActive")
    val isEmailActive: Boolean,
    @SerializedName("isPushActive")
    val isPushActive: Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    val triggers: List<Trigger>,
    val createdAt: String,
    val updatedAt: String
)
