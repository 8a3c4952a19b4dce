/*
 * Carries a user's profile reply: the user, their messages with a cursor, region strings, an
 * optional pinned message and a status object.
 */
package org.pelnenex.android.activity.user.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.symbol.feed.model.Cursor
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

@Keep
data class UserProfileResponseV2(
    val user: UserV2?,
    val cursor: Cursor?,
    val regions: List<String>?,
    val messages: List<MessageDTOV2>?,
    @SerializedName("pinned_message")
    val pinnedMessageDTOV2: MessageDTOV2?,
    val response: ResponseV2?
)
