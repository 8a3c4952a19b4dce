/*
 * Pairs announcement text with a color held as an Int.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep

@Keep
data class EarningsCallAnnouncementDomain(
    val body: String,
    val color: Int,
)
