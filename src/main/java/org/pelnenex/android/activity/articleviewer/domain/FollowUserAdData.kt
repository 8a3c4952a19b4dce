/*
 * Follow-user ad payload read from JSON by Gson, where every field is nullable and defaults to
 * null.
 */
package org.pelnenex.android.activity.articleviewer.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowUserAdData(
    val action: String? = null,
    val userid: String? = null,
    @SerializedName("campaign_id") val campaignId: String? = null
)
