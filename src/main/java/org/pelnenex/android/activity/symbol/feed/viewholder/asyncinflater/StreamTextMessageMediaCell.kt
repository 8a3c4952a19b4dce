/*
 * Supplies the text message media layout to an async cell. It keeps the view binding, which is set
 * only when wrapView gets the inflated view.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamMessageMediaCellLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class StreamTextMessageMediaCell(context: Context) : AsyncCell(context) {

    var binding: StreamMessageMediaCellLayoutBinding? = null

    override val layoutId: Int = R.layout.stream_message_media_cell_layout
    override fun wrapView(view: View): View {
        binding = StreamMessageMediaCellLayoutBinding.bind(view)
        // rootView is the view itself when the view has no parent.
        return view.rootView
    }
}
