package org.pelnenex.android.activity.earningscall.model

import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketSponsorshipDomain

/**
 * One row of the call's chat list: a user message, an announcement or a sponsorship.
 */
sealed class EarningsCallChatDomain {
    data class Message(val message: EarningsCallChatMessageDomain) : EarningsCallChatDomain()
    data class Announcement(val announcement: EarningsCallAnnouncementDomain) : EarningsCallChatDomain()
    data class Sponsorship(val sponsorship: EarningsCallSocketSponsorshipDomain) : EarningsCallChatDomain()
}
