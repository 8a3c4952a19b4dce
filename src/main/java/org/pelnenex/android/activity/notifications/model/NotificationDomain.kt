/*
 * Display-side copy of a notification built by the mapper, keeping the DTO's fields except the
 * message, which is replaced by prebuilt styled text.
 */
package org.pelnenex.android.activity.notifications.model

import android.text.SpannableString
import org.pelnenex.android.activity.model.NotificationType
import org.pelnenex.android.activity.model.User

data class NotificationDomain(
    val id: Int,
    val alert: String?,
    val route: String?,
    val spannableString: SpannableString?,
    val refUser: User?,
    val notificationType: NotificationType?,
    val createdAt: String
)
