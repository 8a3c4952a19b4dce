/*
 * Holds the nullable status code of an accounts-to-follow ML response.
 */
package org.pelnenex.android.activity.user.accountstofollow.model

import androidx.annotation.Keep

@Keep
data class Response(
    val status: Int?
)
