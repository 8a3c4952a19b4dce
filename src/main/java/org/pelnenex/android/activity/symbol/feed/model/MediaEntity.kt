/*
 * Holds one media attachment parsed by Gson: nullable URLs for each size, size and duration values
 * that default to zero, and snake_case JSON keys mapped with SerializedName.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MediaEntity(
    val id: Long,
    val type: MediaTypeDTO?,
    val thumb: String?,
    val medium: String?,
    val large: String?,
    val original: String?,
    val url: String?,
    val height: Double = 0.0,
    val width: Double = 0.0,
    val ratio: Double = 0.0,
    val duration: Float = 0F,
    val provider: String?,
    @SerializedName("provider_id")
    val providerId: String?,
    @SerializedName("upload_request_id")
    val uploadRequestId: String?,
    val thumbnails: Thumbnails?
)
