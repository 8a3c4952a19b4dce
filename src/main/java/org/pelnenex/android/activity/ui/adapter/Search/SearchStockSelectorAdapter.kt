/*
 * Shows a list of stock names as a single-choice list in which a row's icon is checked only when
 * its position equals selectedPosition. Tapping a row's selection view stores that position and
 * rebinds every row, so at most one row shows checked. The selection starts at 0 and is read
 * through selected. setStocks copies the names into a new list without calling any notify method.
 */
package org.pelnenex.android.activity.ui.adapter.Search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.R

class SearchStockSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<CharSequence>()
    /**
     * Starts at 0, so the first row shows checked before any tap. setStocks does not reset it, so
     * it can point past the end of a shorter new list, and then no row is checked.
     */
    private var selectedPosition = 0

    val selected: Int
        get() = selectedPosition

    fun setStocks(stocks: ArrayList<String>) {
        items = ArrayList<CharSequence>(stocks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stockViewHolder = holder as StockListViewHolder
        stockViewHolder.titleView?.let { title ->
            title.text = items[position]
        }
        stockViewHolder.selectionView?.let { selection ->
            selection.setOnClickListener {
                // Uses the position captured when this row was bound.
                onItemClicked(position, it)
            }
        }
        if (position == selectedPosition) {
            stockViewHolder.iconView?.setImageResource(R.drawable.ic_checked)
        } else {
            stockViewHolder.iconView?.setImageResource(R.drawable.ic_unchecked)
        }
    }

    private fun onItemClicked(position: Int, view: View?) {
        this.selectedPosition = position
        // A full rebind is needed because the row that was checked before must be redrawn with the
        // unchecked icon.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemview_search_option, parent, false)

        return StockListViewHolder(view)
    }

    inner class StockListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val iconView: ImageView? = view.findViewById(R.id.check_box)
        val titleView: TextView? = view.findViewById(R.id.title)
        val selectionView: View? = view.findViewById(R.id.option_selection_view)

        init {
            iconView?.setImageResource(R.drawable.ic_checked)
        }
    }

}
