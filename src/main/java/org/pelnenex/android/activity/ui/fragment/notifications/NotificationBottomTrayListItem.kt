/*
 * Holds one tray row's label, icon resource id, and referenced user's name and id.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

data class NotificationBottomTrayListItem(
    public val displayString: String,
    public val refUser: String,
    public val refUserId: Int,
    public val icon: Int
)
