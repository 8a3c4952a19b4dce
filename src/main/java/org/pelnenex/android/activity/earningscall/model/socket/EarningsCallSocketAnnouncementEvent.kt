/*
 * Pairs a socket message type string with the announcement it carries, and @Keep guards the field
 * names against shrinking.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import org.pelnenex.android.activity.earningscall.model.EarningsCallAnnouncement

@Keep
data class EarningsCallSocketAnnouncementEvent constructor(
    val type: String,
    val data: EarningsCallAnnouncement
)
