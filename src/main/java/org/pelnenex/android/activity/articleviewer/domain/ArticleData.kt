/*
 * Holds article or ad fields read from JSON by Gson, and is Parcelable so it can travel in a
 * Bundle.
 */
package org.pelnenex.android.activity.articleviewer.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; keys missing from the
 * JSON then keep their defaults, e.g. hideBottomBar stays false.
 */
@Keep
@Parcelize
data class ArticleData(
    val action: String? = null,
    val url: String? = null,
    @SerializedName("cta-text") var ctaText: String? = null,
    @SerializedName("cta-url") var ctaUrl: String? = null,
    @SerializedName("symbol_display") val symbolDisplay: String? = null,
    val symbol: String? = null,
    val hideBottomBar: Boolean = false,
    @SerializedName("campaign_id") val campaignId: String? = null,
    val types: List<String>? = null
) : Parcelable
