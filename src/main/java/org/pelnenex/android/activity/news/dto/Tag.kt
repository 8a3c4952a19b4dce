/*
 * Gson-parsed tag with a required numeric id and an optional name.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tag(
    val id: Int,
    @SerializedName("tag_name")
    val tagName: String?
)
