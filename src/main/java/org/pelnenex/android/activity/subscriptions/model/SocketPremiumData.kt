/*
 * Maps a premium-status JSON payload with Gson, renaming snake_case keys, and is Parcelable
 * through @Parcelize so it can be put in a Bundle.
 */
package org.pelnenex.android.activity.subscriptions.model

import android.os.Parcelable

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import org.pelnenex.android.activity.home.model.PremiumData

/**
 * Only premium is non-nullable; the other fields stay null when their key is absent.
 */
@Keep
@Parcelize
data class SocketPremiumData(
    val type: String?,
    @SerializedName("event_type")
    val eventType: String?,
    val premium: Boolean,
    @SerializedName("premium_tier")
    val premiumTier: String?,
    @SerializedName("premium_data")
    val premiumData: PremiumData?,
    val alert: String?
) : Parcelable
