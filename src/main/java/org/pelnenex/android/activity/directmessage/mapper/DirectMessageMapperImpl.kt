/*
 * Converts direct-message API objects into MappedDirectMessage rows for display. Both entry points
 * build rows the same way (formatted time, copied users, tag ranges from the body), insert them
 * into the caller's list, then re-run sender-name marking over the whole list. That pass depends
 * on list order and on the current user from STApplication, so it must follow every insertion.
 */
package org.pelnenex.android.activity.directmessage.mapper

import javax.inject.Inject
import java.util.regex.Matcher
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.directmessage.model.DirectMessageActionParams
import org.pelnenex.android.activity.directmessage.model.DirectMessageConversationResponse
import org.pelnenex.android.activity.directmessage.model.DirectMessageV2
import org.pelnenex.android.activity.directmessage.model.MappedDirectMessage
import org.pelnenex.android.activity.util.MessageUtils

class DirectMessageMapperImpl @Inject constructor() : DirectMessageMapper {

    /**
     * Returns an empty list for a null body or when nothing matches.
     */
    private fun extractActionParams(content: String?): MutableList<DirectMessageActionParams> {
        val actionParams = mutableListOf<DirectMessageActionParams>()
        if (content != null) {
            val symbolsMatcher: Matcher = MessageUtils.tagPattern.matcher(content)
            while (symbolsMatcher.find()) {
                val action = content.subSequence(symbolsMatcher.start(), symbolsMatcher.end()).toString()
                // Checks run in the order @, $, #, so a match containing both "@" and "$" counts
                // as a profile, and a match containing none of them gets a null type.
                val actionType = if (action.contains("@")) DirectMessageAction.profile
                else if (action.contains("$")) DirectMessageAction.symbol
                else if (action.contains("#")) DirectMessageAction.topic else null
                // Topic text keeps its leading character; every other case, a null type included,
                // drops the first one. For example, "$ABC" at offsets 4 to 8 gives a symbol with
                // text "ABC", while "#abc" keeps its text "#abc".
                val actionText = action.substring(if (actionType == DirectMessageAction.topic) 0 else 1)
                actionParams.add(DirectMessageActionParams(actionText, symbolsMatcher.start(), symbolsMatcher.end(), actionType))
            }
        }
        return actionParams
    }

    /**
     * On messages whose userName differs from the current user's, only the first of a run of
     * consecutive messages from the same sender gets userName set; later ones in the run have
     * userName cleared.
     */
    private fun markSenderNames(currentMessages: MutableList<MappedDirectMessage>) {
        // Example, with U as the current user: senders [B, B, U, B, C] end with names B, null, U's
        // left unchanged, B, C.
        currentMessages.forEachIndexed { idx, message ->
            if (message.user?.userName != STApplication.getCurrentUser().userName) {
                if (idx != 0) {
                    val previousMessage = currentMessages[idx - 1]
                    if (message.user?.userName == previousMessage.user?.userName) {
                        // same user's... no need to show the name
                        message.userName = null
                        return@forEachIndexed
                    }
                }
                message.userName = message.user?.userName
            }
        }
    }

    override fun addConversationMessages(currentMessages: MutableList<MappedDirectMessage>,
                                         conversationResponse: DirectMessageConversationResponse): MutableList<MappedDirectMessage> {
        // A null directMessages leaves the list untouched and skips name marking. For
        // showTimeStamp, idx is the position in this batch (0, 3, 6… are stamped), and
        // the batch's last message is stamped too.
        conversationResponse.directMessages?.let { messages ->
            currentMessages.addAll(messages.mapIndexed { idx, dm ->
                MappedDirectMessage(
                    id = dm.id,
                    body = dm.body,
                    createdAt = MessageUtils.formatDateTime(dm.createdAt),
                    user = dm.user,
                    recipientUser = dm.recipientUser,
                    actionParams = extractActionParams(dm.body),
                    displayDate = idx == 0 || idx % 3 == 0 || idx == messages.size - 1
                )
            })
            // Scans the whole list, so if the first new message has the same sender as the
            // previous page's last message, it loses its name.
            markSenderNames(currentMessages)
        }

        return currentMessages
    }

    override fun prependMessage(currentMessages: MutableList<MappedDirectMessage>,
                                message: DirectMessageV2): MutableList<MappedDirectMessage> {
        currentMessages.add(0, MappedDirectMessage(
            id = message.id,
            body = message.body,
            createdAt = MessageUtils.formatDateTime(message.createdAt),
            user = message.user,
            recipientUser = message.recipientUser,
            actionParams = extractActionParams(message.body),
            displayDate = true
        ))

        // Needed because the old front message, now at index 1, loses its name if the new message
        // shares its sender.
        markSenderNames(currentMessages)
        return currentMessages
    }
}
