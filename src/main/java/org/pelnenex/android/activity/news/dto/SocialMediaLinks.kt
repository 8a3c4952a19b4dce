/*
 * Holds optional facebook, twitter and website links, each possibly null.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

@Keep
data class SocialMediaLinks(
    val facebook: String?,
    val twitter: String?,
    val website: String?
)
