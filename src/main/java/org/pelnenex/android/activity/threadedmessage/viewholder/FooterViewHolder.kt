/*
 * Open RecyclerView holder with a protected constructor, so only subclasses can create it.
 */
package org.pelnenex.android.activity.threadedmessage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class FooterViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(
    itemView
)
