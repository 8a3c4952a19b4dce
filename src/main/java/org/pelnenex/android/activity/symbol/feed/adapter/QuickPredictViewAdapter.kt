/*
 * Shows a single quick-prediction row in a RecyclerView. The adapter keeps the holder it creates,
 * so binding and recycling act on that holder rather than on the one RecyclerView passes in.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.QuickPredictBoxBinding
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionDomain
import org.pelnenex.android.activity.symbol.feed.interfaces.QuickPredictActions
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.QuickPredictViewHolder

class QuickPredictViewAdapter: RecyclerView.Adapter<BaseStreamViewHolder>() {

    /**
     * Set by the owner: symbol and actions before the row is created, prediction before it is bound.
     */
    var symbol: String? = null
    var prediction: QuickPricePredictionDomain? = null
    var actions: QuickPredictActions? = null
    /**
     * Holds the last holder created. The bind and recycle calls go to it, and they do nothing
     * while it is null.
     */
    private var viewHolder : QuickPredictViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type.
        return SymbolPageItemsViewType.QUICK_PREDICT.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStreamViewHolder {
        // symbol and actions are copied in at creation, so later changes to them do not reach a
        // holder that already exists.
        return QuickPredictViewHolder(
            QuickPredictBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            symbol,
            actions
        ).also {
            viewHolder = it
        }
    }

    /**
     * Always exactly one row, whether or not a prediction is set.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: BaseStreamViewHolder, position: Int) {
        // Passes whatever prediction holds at bind time, which may be null.
        viewHolder?.showPrediction(prediction)
    }

    override fun onViewRecycled(holder: BaseStreamViewHolder) {
        viewHolder?.onRecycled()
    }
}
