package org.pelnenex.android.activity.symbol.earnings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.LayoutEpsTableValuesBinding
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData

/**
 * [EarningsHistoryAdapter] is an adapter for the earnings history.
 */
class EarningsHistoryAdapter(
    earningsHistoryList: List<EarningsDisplayData>
) : RecyclerView.Adapter<EarningsHistoryViewHolder>() {

    /**
     * Nullable so getItemCount and onBindViewHolder can treat a missing list as empty. The
     * constructor and setter always pass a list, and this class only replaces it, never edits it.
     */
    private var earningsHistoryList: List<EarningsDisplayData>? = earningsHistoryList

    /**
     * Returns total number of items in the data set held by the adapter
     */
    override fun getItemCount(): Int {
        // Reports zero rows when no list is held.
        return earningsHistoryList?.size ?: 0
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder - The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position - The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: EarningsHistoryViewHolder, position: Int) {
        // getOrNull skips a position past the end of the list instead of throwing. The holder then
        // keeps whatever it showed before.
        earningsHistoryList?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Called when RecyclerView needs a new Viewholder of the given type to represent an item.
     *
     * @param parent - The ViewGroup into which the new View will be added after it is bound to an adapter position
     * @param viewType - The view type of the new View
     *
     * @return - A view holder that holds a new view to be added into adapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningsHistoryViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. Attaching here would
        // give the view a parent twice.
        val binding = LayoutEpsTableValuesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return EarningsHistoryViewHolder(binding)
    }

    /**
     * Sets the earnings history.
     *
     * @param earningsHistoryList - The list of [EarningsDisplayData].
     */
    fun setEarningsHistory(earningsHistoryList: List<EarningsDisplayData>) {
        this.earningsHistoryList = earningsHistoryList
        // There is no diff, so every visible row is rebound and no item animations run.
        notifyDataSetChanged()
    }
}
