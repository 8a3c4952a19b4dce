/*
 * Pairs a poll's new state with the id of the message that holds it.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.poll.domian.PollDomain

data class PollUpdateForMessageDomain(val pollDomain: PollDomain, val messageId: Long)
