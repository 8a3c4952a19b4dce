package org.pelnenex.android.activity.directmessage.model

import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.UserProfile

/**
 * Has the same fields as DirectMessageV2 plus actionParams, displayDate and userName. Only
 * userName is mutable.
 */
data class MappedDirectMessage(
    val id: Int? = null,
    val body: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val user: UserProfile? = null,
    @SerializedName("recipient_user") val recipientUser: UserProfile? = null,
    val actionParams: List<DirectMessageActionParams>? = null,
    /**
     * Whether to display the date [createdAt] for the current message.
     */
    val displayDate: Boolean = false,
    /**
     * Username of the sender of message.
     */
    var userName: String? = null,
)
