/*
 * Plain mutable holder for a list of users, a cursor and two boolean flags, each defaulting to
 * null or false.
 */
package org.pelnenex.android.activity.model.onboarding

import org.pelnenex.android.activity.model.Cursor
import org.pelnenex.android.activity.model.User

class AccountsToFollowResponse {
    var users: ArrayList<User>? = null
    var additional: Boolean = false
    var cursor: Cursor? = null
    var isCustomUserBadgesEnabled = false
}
