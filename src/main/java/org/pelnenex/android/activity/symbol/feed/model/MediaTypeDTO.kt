/*
 * Maps the JSON strings "image", "video" and "gif" to enum constants for Gson.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MediaTypeDTO {
    @SerializedName("image")
    IMAGE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("gif")
    GIF
}
