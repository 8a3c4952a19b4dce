/*
 * Empty subtype of the base holder; only its class differs from the base.
 */
package org.pelnenex.android.activity.threadedmessage.viewholder

import android.view.View

class DeletedMessageViewHolder(itemView: View) : BaseMessageNotPresentViewHolder(itemView) {

    companion object
}
