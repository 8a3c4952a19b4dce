package org.pelnenex.android.activity.home.domain

/**
 * An unread count and the badge visibility it gives (View.VISIBLE, or View.INVISIBLE for 0).
 */
data class UnreadNotificationCountDomain(
    val count: Int,
    val visibility: Int
)
