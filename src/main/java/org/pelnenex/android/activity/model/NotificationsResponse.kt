/*
 * Groups a response, a cursor and a list of notifications, all nullable; @Keep stops code
 * shrinking from removing or renaming them.
 */
package org.pelnenex.android.activity.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.notifications.model.NotificationDTOV2

@Keep
data class NotificationsResponse(
    var response: Response? = null,
    var cursor: Cursor? = null,
    var notifications: List<NotificationDTOV2>? = null
)
