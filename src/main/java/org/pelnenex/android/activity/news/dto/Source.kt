/*
 * Holds a news source parsed by Gson, mapping snake_case JSON keys onto Kotlin properties.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    val id: Int?,
    @SerializedName("source_name")
    val sourceName: String,
    @SerializedName("url_domain")
    val urlDomain: String
)
