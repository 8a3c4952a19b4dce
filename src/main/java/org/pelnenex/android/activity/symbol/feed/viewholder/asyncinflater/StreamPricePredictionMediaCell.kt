/*
 * Supplies the price prediction media layout to an async cell. It stores the view binding when the
 * inflated view is passed to wrapView.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamPricePredictionMediaCellLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class StreamPricePredictionMediaCell(context: Context) : AsyncCell(context) {

    var binding: StreamPricePredictionMediaCellLayoutBinding? = null

    override val layoutId: Int = R.layout.stream_price_prediction_media_cell_layout
    override fun wrapView(view: View): View {
        // Each call replaces any earlier binding with one for the new view.
        binding = StreamPricePredictionMediaCellLayoutBinding.bind(view)
        return view.rootView
    }
}
