/*
 * Holds one direct message as parsed from JSON, with snake_case keys mapped by SerializedName and
 * every field nullable, defaulting to null.
 */
package org.pelnenex.android.activity.directmessage.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.UserProfile

@Keep
data class DirectMessageV2(
    var id: Int? = null,
    var body: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var user: UserProfile? = null,
    @SerializedName("recipient_user") var recipientUser: UserProfile? = null,
)
