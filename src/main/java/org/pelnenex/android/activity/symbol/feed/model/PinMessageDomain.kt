/*
 * Pin state of a message: a nullable id and whether the user pinned it.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class PinMessageDomain(
    val messageId: Long?,
    val isPinnedByUser: Boolean,
)
