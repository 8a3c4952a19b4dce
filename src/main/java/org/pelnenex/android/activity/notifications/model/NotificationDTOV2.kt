/*
 * Gson-parsed shape of one notification from the API; @SerializedName maps its snake_case keys,
 * and @Keep stops code shrinking from renaming the fields that reflection relies on.
 */
package org.pelnenex.android.activity.notifications.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.User

@Keep
data class NotificationDTOV2(
    var id: Int = 0,
    var alert: String? = null,
    var route: String? = null,
    var message: NotificationMessage? = null,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("ref_user")
    var refUser: User? = null,
    @SerializedName("notification_type")
    var notificationType: NotificationType? = null,
)
