/*
 * Email body and subject pair, with defaults used when either is omitted.
 */
package org.pelnenex.android.activity.referrals.model

import androidx.annotation.Keep

@Keep
data class EmailText(
    val body: String = " ",
    val subject: String = " Share Link"
)
