/*
 * Holds three nullable image strings, one each for thumb, medium and large.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class Thumbnails(
    val thumb: String?,
    val medium: String?,
    val large: String?
)
