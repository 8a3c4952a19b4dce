/*
 * Sealed set of UI results for actions on stream messages and their authors, mostly as success and
 * error pairs. Because the class is sealed, a when over it can cover every case without an else
 * branch. Payloads vary: some cases carry a list position, others a message, user name or id, and
 * the singleton objects carry nothing.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.PollUpdateForMessageDomain

sealed class StreamMessageActionUIState : UIState {

    /*
    MESSAGE ACTION
     */
    data class UpdateMessageEvent(val messageDomain: MessageDomain) : StreamMessageActionUIState()

    /**
     * Its payload type matches UpdateMessageEvent, so only the class itself separates the two
     * cases.
     */
    data class UpdateMessageEventWithPoll(val messageDomain: MessageDomain) :
        StreamMessageActionUIState()

    data class UpdatePollMessageSuccess(val pollUpdateForMessageDomain: PollUpdateForMessageDomain) :
        StreamMessageActionUIState()

    /**
     * Unlike most error cases here, this one keeps its full payload.
     */
    data class UpdatePollMessageError(val pollUpdateForMessageDomain: PollUpdateForMessageDomain) :
        StreamMessageActionUIState()

    object ReportMessageSuccess : StreamMessageActionUIState()
    object ReportMessageError : StreamMessageActionUIState()
    data class ServerErrorWhileUpdatingMessage(val messageDomain: MessageDomain) :
        StreamMessageActionUIState()

    object PinMessageSuccess : StreamMessageActionUIState()
    object PinMessageError : StreamMessageActionUIState()
    object UnpinMessageSuccess : StreamMessageActionUIState()
    object UnpinMessageError : StreamMessageActionUIState()

    /**
     * The error case keeps only the position, not the message.
     */
    data class LikeUnlikeMessageSuccess(val messageDomain: MessageDomain, val position: Int) :
        StreamMessageActionUIState()

    data class LikeUnlikeMessageError(val position: Int) : StreamMessageActionUIState()

    /**
     * messageToDisplay is nullable, so a receiver must handle the case with no text.
     */
    data class DeleteMessageSuccess(val position: Int, val messageToDisplay: String?) :
        StreamMessageActionUIState()

    object DeleteMessageError : StreamMessageActionUIState()

    data class AnnouncementDismissSuccess(val position: Int) : StreamMessageActionUIState()
    object AnnouncementDismissError : StreamMessageActionUIState()

    data class FollowUserSuccess(val userName: String) : StreamMessageActionUIState()
    /**
     * Follow and unfollow successes report a user name, while their errors report a position
     * instead.
     */
    data class FollowUserError(val position: Int) : StreamMessageActionUIState()
    data class UnfollowUserSuccess(val userName: String) : StreamMessageActionUIState()
    data class UnfollowUserError(val position: Int) : StreamMessageActionUIState()

    /*
    USER ACTION
     */
    data class ReportUserSuccess(val userName: String) : StreamMessageActionUIState()

    object ReportUserError : StreamMessageActionUIState()

    /**
     * Mute and block successes carry both id and name, while their errors carry nothing.
     */
    data class MuteUserSuccess(val userId: Int, val userName: String) : StreamMessageActionUIState()

    object MuteUserError : StreamMessageActionUIState()

    data class BlockUserSuccess(val userId: Int, val userName: String) : StreamMessageActionUIState()

    object BlockUserError : StreamMessageActionUIState()
}
