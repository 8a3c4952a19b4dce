/*
 * Pairs a nullable optimistic message with an insert position; both fields are private vars.
 */
package org.pelnenex.android.activity.threadedmessage.domain

import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage

data class OptimisticThreadedMessage(
    private var optimisticMessage: OptimisticMessage?,
    private var insertPosition: Int
)
