/*
 * Carries a badge count, an alert, a type and a nested notification; @Keep preserves them under
 * shrinking.
 */
package org.pelnenex.android.activity.model

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import org.pelnenex.android.activity.notifications.model.NotificationDTO

@Keep
class SocketNotification {
    var badge: Int = 0
    var alert: String? = null
    var type: String? = null

    @JvmField
    var notification: NotificationDTO? = null

}
