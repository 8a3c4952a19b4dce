/*
 * Supplies the price prediction cell layout to an async cell. wrapView binds the inflated view, so
 * callers can reach its children through binding afterwards.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.StreamPricePredictionCellLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class StreamPricePredictionCell(context: Context) : AsyncCell(context) {

    var binding: StreamPricePredictionCellLayoutBinding? = null

    override val layoutId: Int = R.layout.stream_price_prediction_cell_layout
    override fun wrapView(view: View): View {
        // bind expects the views of the layout named by layoutId.
        binding = StreamPricePredictionCellLayoutBinding.bind(view)
        return view.rootView
    }
}
