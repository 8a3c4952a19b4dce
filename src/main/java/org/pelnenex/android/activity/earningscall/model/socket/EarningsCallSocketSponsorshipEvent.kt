/*
 * Pairs a socket event's type string with its sponsorship payload.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep

@Keep
data class EarningsCallSocketSponsorshipEvent(
    val type: String,
    val data: EarningsCallSocketSponsorshipDTO,
)
