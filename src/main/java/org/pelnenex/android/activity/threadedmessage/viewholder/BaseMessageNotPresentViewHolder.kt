/*
 * RecyclerView holder base whose protected constructor lets only subclasses create instances.
 */
package org.pelnenex.android.activity.threadedmessage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseMessageNotPresentViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {
    companion object
}
