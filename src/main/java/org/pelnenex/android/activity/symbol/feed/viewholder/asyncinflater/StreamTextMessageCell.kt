/*
 * Supplies the text message cell layout to an async cell. wrapView binds the inflated view, stores
 * the binding and hands back its root view.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamMessageCellLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class StreamTextMessageCell(context: Context) : AsyncCell(context) {

    var binding: StreamMessageCellLayoutBinding? = null

    override val layoutId: Int = R.layout.stream_message_cell_layout
    override fun wrapView(view: View): View {
        // Until this runs, binding is null.
        binding = StreamMessageCellLayoutBinding.bind(view)
        return view.rootView
    }
}
