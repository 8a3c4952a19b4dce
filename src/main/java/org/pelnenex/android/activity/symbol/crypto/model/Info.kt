/*
 * Gson model of about text, website, source link, categories and social links.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops renaming of the fields Gson matches by name.
 */
@Keep
data class Info(
    val about: String?,
    val website: String?,
    @SerializedName("source_code") val sourceCode: String?,
    val categories: List<String>?,
    @SerializedName("social_media") val socialMedia: List<SocialMedia>?
)
