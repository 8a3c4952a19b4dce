/*
 * An article author as parsed by Gson, with every field nullable so absent JSON keys are allowed.
 * Three snake_case keys map onto camelCase properties.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Author(
    val description: String?,
    val designation: String?,
    val id: Int?,
    val name: String?,
    @SerializedName("profile_avatar")
    val profileAvatar: String?,
    @SerializedName("profile_link")
    val profileLink: String?,
    @SerializedName("social_media_links")
    val socialMediaLinks: SocialMediaLinks?,
    val type: String?,
)
