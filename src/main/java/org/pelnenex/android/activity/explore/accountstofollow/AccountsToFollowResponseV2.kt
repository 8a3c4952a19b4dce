/*
 * Holds a response cursor and user list, both nullable and settable only inside the class; Keep
 * stops code shrinking from removing or renaming it.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.Cursor

@Keep
class AccountsToFollowResponseV2 {
    var cursor: Cursor? = null
        private set

    var users: List<UserV2>? = null
        private set
}
