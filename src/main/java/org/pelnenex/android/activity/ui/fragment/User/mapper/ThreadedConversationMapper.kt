/*
 * Declares the contract that turns a threaded conversation response into a domain object, flagged
 * by whether a later page is being fetched.
 */
package org.pelnenex.android.activity.ui.fragment.User.mapper

import org.pelnenex.android.activity.ui.fragment.User.domain.ThreadedConversationMessageDomain
import org.pelnenex.android.activity.ui.fragment.User.dto.ThreadedConversationResponse

interface ThreadedConversationMapper {

    /**
     * fetchMore set to true marks a later page rather than the first load.
     */
    fun mapConversation(threadedMessageResponse: ThreadedConversationResponse,
                      fetchMore: Boolean): ThreadedConversationMessageDomain
}
