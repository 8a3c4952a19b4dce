/*
 * Gson model of one named social media link, listed in Info.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep

@Keep
data class SocialMedia(
    val name: String?,
    val url: String?
)
