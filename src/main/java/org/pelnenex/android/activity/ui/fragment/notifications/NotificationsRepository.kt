/*
 * Fetches notifications of a given type with an optional max, returning an untyped result.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

interface NotificationsRepository {
    suspend fun getNotifications(type: String, max: String?): Any
}
