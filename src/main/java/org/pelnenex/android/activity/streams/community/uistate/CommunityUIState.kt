/*
 * Models the community screen state as a closed set: a first page of messages, an additional page,
 * or an empty stream. Each variant compares by value through hand-written equals and hashCode. Two
 * states built from equal lists are therefore equal even when they are separate objects.
 */
package org.pelnenex.android.activity.streams.community.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain

sealed class CommunityUIState : UIState {

    class CommunityStreamSuccess(
        val streamList: List<MessageDomain>,
    ) : CommunityUIState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps a CommunityStreamSuccess from ever equaling a
            // CommunityStreamMoreMessagesSuccess. With the same list both still give the same
            // hash, for example 1 for two empty lists.
            if (other !is CommunityStreamSuccess) return false

            if (streamList != other.streamList) return false

            return true
        }

        override fun hashCode(): Int {
            return streamList.hashCode()
        }

        override fun toString(): String {
            return "CommunityStreamSuccess(streamList=$streamList)"
        }
    }

    class CommunityStreamMoreMessagesSuccess(
        val streamList: List<MessageDomain>,
    ) : CommunityUIState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommunityStreamMoreMessagesSuccess) return false

            if (streamList != other.streamList) return false

            return true
        }

        override fun hashCode(): Int {
            return streamList.hashCode()
        }

        override fun toString(): String {
            return "CommunityStreamMoreMessagesSuccess(streamList=$streamList)"
        }
    }

    class CommunityStreamEmpty(
        val shouldEnableFollowButton: Boolean = false
    ) : CommunityUIState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommunityStreamEmpty) return false

            return shouldEnableFollowButton == other.shouldEnableFollowButton
        }

        override fun hashCode(): Int {
            // Boolean hashes are fixed at 1231 for true and 1237 for false, so this state has only
            // two hash values.
            return shouldEnableFollowButton.hashCode()
        }

        override fun toString(): String {
            return "CommunityStreamEmpty(shouldEnableFollowButton=$shouldEnableFollowButton)"
        }
    }
}
