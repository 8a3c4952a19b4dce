/*
 * Request body sent when a short link is clicked; only ip_address and platform have defaults.
 */
package org.pelnenex.android.activity.linkshort.model

import androidx.annotation.Keep

@Keep
data class LinkCLickedModel(
    val user_id: String,
    val user_email: String,
    val post_id: Int,
    val ip_address: String = "127.0.0.1",
    val platform: String = "YOUR_PLATFORM_ID"
)
