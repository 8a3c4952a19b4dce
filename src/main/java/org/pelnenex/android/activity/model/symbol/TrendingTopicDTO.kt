/*
 * Gson reads a trending topic's id, label, description and message count; each field stays null
 * when the JSON lacks it, and @Keep stops shrinking from renaming them.
 */
package org.pelnenex.android.activity.model.symbol

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingTopicDTO (
    @SerializedName("topic_id")
    val topicId: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("message_count")
    val messageCount: Int? = null
)
