/*
 * Supplies the stream ads layout to an async cell. It keeps the generated binding for that layout
 * once wrapView receives the inflated view.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamAdsLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class StreamAdsCell(context: Context) : AsyncCell(context) {

    var binding: StreamAdsLayoutBinding? = null

    override val layoutId: Int = R.layout.stream_ads_layout
    override fun wrapView(view: View): View {
        binding = StreamAdsLayoutBinding.bind(view)
        // Returns the topmost view of the hierarchy the inflated view belongs to.
        return view.rootView
    }
}
