/*
 * Groups a message list with a scroll position, both kept private.
 */
package org.pelnenex.android.activity.threadedmessage.domain

import org.pelnenex.android.activity.model.Message

data class ThreadedMessageDomain(
    private val messages : List<Message>,
    private val scrollPosition: Int
)
