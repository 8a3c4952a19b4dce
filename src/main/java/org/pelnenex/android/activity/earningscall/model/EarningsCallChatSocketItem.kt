package org.pelnenex.android.activity.earningscall.model

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipDTO

/**
 * One chat-tab item received over the socket: a user message, an announcement or a sponsorship.
 */
sealed class EarningsCallChatSocketItem {
    data class Message(val message: EarningsCallChatMessage) : EarningsCallChatSocketItem()
    data class Announcement(val announcement: EarningsCallAnnouncement) : EarningsCallChatSocketItem()
    data class Sponsorship(val sponsorship: EarningsCallSocketSponsorshipDTO) : EarningsCallChatSocketItem()
}
