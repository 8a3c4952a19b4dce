/*
 * Shows a fixed list of triggered price alerts in a RecyclerView. onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder hands the matching HistoryPriceAlert to the
 * holder's bind. bind fills three text views: the symbol, a text built by AlertTextUtils from the
 * symbol and triggered value, and the trigger time.
 */
package org.pelnenex.android.activity.pricealert.alertshistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemAlertHistoryBinding
import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryPriceAlert
import org.pelnenex.android.activity.pricealert.utils.AlertTextUtils

/**
 * RecyclerView Adapter for displaying Price Alerts History
 * @see AlertsHistoryFragment
 */
class AlertsHistoryAdapter(
    private var priceAlerts: List<HistoryPriceAlert>
) : RecyclerView.Adapter<AlertsHistoryAdapter.AlertsHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertsHistoryViewHolder {
        val binding =
            ItemAlertHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertsHistoryViewHolder(binding)
    }

    /**
     * The row count follows the list given to the constructor.
     */
    override fun getItemCount() = priceAlerts.size

    override fun onBindViewHolder(holder: AlertsHistoryViewHolder, position: Int) {
        // The item is chosen by the holder's bindingAdapterPosition rather than the position
        // parameter.
        holder.bind(priceAlerts[holder.bindingAdapterPosition])
    }

    /**
     * RecyclerView ViewHolder responsible for binding the data to the appropriate view
     */
    inner class AlertsHistoryViewHolder(
        private val binding: ItemAlertHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Function for binding the [priceAlert] to its ViewHolder
         */
        fun bind(priceAlert: HistoryPriceAlert) {
            binding.textThree.text = priceAlert.symbol
            // The root view's context is passed so the helper can build the description text for
            // this row.
            binding.textOne.text = AlertTextUtils.describeTriggered(priceAlert.symbol, priceAlert.triggered, binding.root.context)
            binding.textTwo.text = priceAlert.alertTriggeredAt
        }
    }
}
