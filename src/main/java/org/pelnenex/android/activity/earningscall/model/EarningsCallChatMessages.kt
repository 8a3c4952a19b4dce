/*
 * Carries a batch of chat messages along with timeline entries kept as string-keyed maps.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep

@Keep
data class EarningsCallChatMessages(
    val messages: List<EarningsCallChatMessage>,
    val timeline: List<Map<String, String>>
)
