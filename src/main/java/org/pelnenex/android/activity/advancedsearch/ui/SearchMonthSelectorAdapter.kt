/*
 * Shows month labels in a RecyclerView and bolds the selected one. The host supplies the labels
 * and the first selection through updateMonths, and can move the selection with setSelectedMonth.
 * Tapping a row stores its position, tells the SearchMonthlyLayout held by weak reference, and
 * redraws every row so that only one label stays bold.
 */
package org.pelnenex.android.activity.advancedsearch.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.ui.customviews.SearchMonthlyLayout
import org.pelnenex.android.activity.util.STFonts

class SearchMonthSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var months = ArrayList<String>()
    /**
     * The layout is held weakly so the adapter does not keep it alive; a tap still changes the
     * selection but nothing is told once the layout is gone or was never set.
     */
    private var layoutReference: WeakReference<SearchMonthlyLayout>? = null
    /**
     * Null until a selection is given, and while it is null no row is bold.
     */
    private var selectedMonth: Int? = null
    override fun getItemCount() = months.size

    fun updateMonths(months: ArrayList<String>, selectedMonth: Int) {
        this.months = months
        this.selectedMonth = selectedMonth
        notifyDataSetChanged()
    }

    fun setLayoutReference(layoutReference: WeakReference<SearchMonthlyLayout>?) {
        this.layoutReference = layoutReference
    }

    fun setSelectedMonth(selectedMonth: Int) {
        this.selectedMonth = selectedMonth
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.advanced_search_month_item, parent, false)
        return StockListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stockListViewHolder = holder as StockListViewHolder
        stockListViewHolder.layoutView?.visibility = ConstraintLayout.VISIBLE
        stockListViewHolder.itemView.visibility = View.VISIBLE
        stockListViewHolder.titleView?.text = months[position]
        stockListViewHolder.titleView?.setTextColor(ColorManager.textColorById)
        // The listener is replaced on each bind and captures that bind's position; the full
        // refresh that follows rebinds every row, so the previously bold label goes back to
        // regular.
        stockListViewHolder.itemView.setOnClickListener { view ->
            selectedMonth = position
            layoutReference?.get()?.selectMonth(position)
            notifyDataSetChanged()
        }
        // Example: with selectedMonth 2, row 2 gets the bold face and rows 0, 1 and 3 get regular.
        if (selectedMonth == null || selectedMonth != position) stockListViewHolder.titleView?.typeface = STFonts.SOURCESANSPRO_REGULAR.typeface
        else stockListViewHolder.titleView?.typeface = STFonts.SOURCESANSPRO_BOLD.typeface

    }

    inner class StockListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView? = itemView.findViewById(R.id.title)
        val layoutView: ConstraintLayout? = itemView.findViewById(R.id.layout)
    }
}
