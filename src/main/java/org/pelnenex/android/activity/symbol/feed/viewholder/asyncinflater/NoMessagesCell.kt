/*
 * Supplies the no-messages layout to an async cell. It keeps that layout's view binding once the
 * inflated view is handed to wrapView.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolStreamNoMessagesBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class NoMessagesCell(context: Context) : AsyncCell(context) {

    var binding: SymbolStreamNoMessagesBinding? = null

    override val layoutId: Int = R.layout.symbol_stream_no_messages

    override fun wrapView(view: View): View {
        // binding stays null until this runs.
        binding = SymbolStreamNoMessagesBinding.bind(view)
        return view.rootView
    }
}
