/*
 * One ad slot read by Gson from snake_case JSON keys.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.google.gson.annotations.SerializedName

/**
 * The sdk getter lowercases sdkRaw before matching, so "MAX" or "Max" give MAX; any other value
 * becomes Unknown with its original casing, and the result is recomputed on each read.
 */
data class AdSlot(
    @SerializedName("sdk") var sdkRaw: String,
    @SerializedName("unit_id") var unitId: String,
    @SerializedName("position") var position: Int,
    @SerializedName("custom_targets") var customTargets: Map<String, String>?,
) {
    /** Coerces raw wire strings into the sealed [AdSlotSdk] hierarchy. */
    val sdk: AdSlotSdk
        get() =
            when (sdkRaw.lowercase()) {
                "gam" -> AdSlotSdk.GAM
                "max" -> AdSlotSdk.MAX
                else -> AdSlotSdk.Unknown(sdkRaw)
            }
}
