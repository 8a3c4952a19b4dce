/*
 * Holds one event stream shaped for the UI, joining company and symbol display fields, call state
 * and type, and listener counts.
 */
package org.pelnenex.android.activity.earningscall.model

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts

/**
 * listeners and timeSince are var so they can be refreshed in place while the other fields stay
 * fixed.
 */
data class EarningsCallEventStreamDomain(
    val corpLogo: String?,
    val symbol: String,
    val symbolDisplay: String,
    val timeStamp: String,
    val startTimeUTC: String?,
    var listeners: EarningsCallMappedSocketConnectionCounts,
    val callState: EarningsCallState,
    val eventType: EarningsCallEventType,
    val symbolLaunch: String,
    var timeSince: EarningsCallRemainingTime?,
    val userAvatar: String?,
    val callId: String?
)
