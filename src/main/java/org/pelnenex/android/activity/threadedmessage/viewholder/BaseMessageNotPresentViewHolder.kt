package org.pelnenex.android.activity.threadedmessage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected, so instances come only through subclasses.
 */
open class BaseMessageNotPresentViewHolder protected constructor() : RecyclerView.ViewHolder(
    null as View?
) {
    companion object
}
