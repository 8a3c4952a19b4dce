package org.pelnenex.android.activity.user.accountstofollow.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.User

/**
 * @param response The response status.
 *
 * @param users The list of users.
 * 等待关注的用户列表
 */
@Keep
data class AccountsToFollowMLResponse(
    val response: Response?,
    val users: List<User>?
)
