package org.pelnenex.android.activity.threadedmessage.viewholder

/**
 * Subtype of BaseMessageNotPresentViewHolder with no members of its own.
 */
class DeletedMessageViewHolder : BaseMessageNotPresentViewHolder() {

    companion object
}
