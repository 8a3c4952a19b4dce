/*
 * Gson-parsed subcategory whose parentId links it to another category; every field may be null.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubCategory(
    val id: Int?,
    val name: String?,
    @SerializedName("parent_id")
    val parentId: Int?
)
