/*
 * Shows a list of PriceAlert rows, each with the alert's symbol and a line that AlertTextUtils
 * builds from the symbol and triggers. A click on a row's image is passed to the supplied
 * ManageAlertAdapterListener. The list is held by reference and replaced as a whole through
 * setPriceAlerts, which redraws every row.
 */
package org.pelnenex.android.activity.pricealert.managealert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemManageAlertBinding
import org.pelnenex.android.activity.pricealert.model.PriceAlert
import org.pelnenex.android.activity.pricealert.utils.AlertTextUtils

class ManageAlertsAdapter(
    private var priceAlerts: List<PriceAlert>,
    private val manageAlertAdapterListener: ManageAlertAdapterListener
) : RecyclerView.Adapter<ManageAlertsAdapter.ManageAlertViewHolder>() {
    override fun getItemCount(): Int {
        return priceAlerts.size
    }

    override fun onBindViewHolder(holder: ManageAlertViewHolder, position: Int) {
        holder.bind(priceAlerts[holder.bindingAdapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageAlertViewHolder {
        val binding = ItemManageAlertBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ManageAlertViewHolder(binding)
    }

    fun setPriceAlerts(priceAlerts: List<PriceAlert>) {
        this.priceAlerts = priceAlerts
        // Old and new lists are never compared, so every visible row is rebound and no item
        // animations run.
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can reach the adapter's listener without passing it into each holder.
     */
    inner class ManageAlertViewHolder(private val binding: ItemManageAlertBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(priceAlert: PriceAlert) {
            binding.textTwo.text = priceAlert.symbol
            binding.textThree.text = AlertTextUtils.describeTrigger(
                priceAlert.symbol,
                priceAlert.triggers,
                binding.root.context
            )
            // The listener is set on every bind, so a recycled holder reports the alert it shows
            // now rather than one it showed earlier. The View argument is ignored.
            binding.imageView.setOnClickListener { v: View? -> manageAlertAdapterListener.onAlertClick(priceAlert) }
        }
    }
}
