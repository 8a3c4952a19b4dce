/*
 * A panel with a title, a list of stocks and an outlined Go button. The two-argument constructor
 * inflates the layout and wires the list to a shared adapter. setStockList supplies the stocks,
 * and username is set from outside. Go reports the username and the adapter's selected stock to a
 * weakly held listener, but only once both values are present.
 */
package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.adapter.Search.SearchStockSelectorAdapter
import org.pelnenex.android.activity.util.GeneralUtils

class SearchSelectorView : RelativeLayout {

    var username: String? = null
    var stocks: ArrayList<String>? = null
    var adapter = SearchStockSelectorAdapter()

    var header: TextView? = null
    var recyclerView: RecyclerView? = null

    var searchSelectorReadyListener: WeakReference<SearchSelectorReadyListener>? = null

    /**
     * This constructor does no inflating, so when it is used alone, header and recyclerView stay
     * null and Go is never wired.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val root = View.inflate(context, R.layout.advanced_search_stock_selector, this) as RelativeLayout

        header = root.findViewById(R.id.title)

        val goButton = root.findViewById<TextView>(R.id.go)

        // Builds the Go button's background in code as a rounded, outlined rectangle; the stroke
        // width and corner radius are converted from dp to pixels.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(Color.parseColor("#00000000"))
        shape.setStroke(GeneralUtils.dpToPx(1f), -0x282624)
        shape.cornerRadius = GeneralUtils.dpToPx(2f).toFloat()

        goButton.background = shape
        goButton.setOnClickListener { onGoClicked(this, it) }

        recyclerView = root.findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapter

        // stocks still holds its initial null here, so this only matters if a value has been
        // assigned before this line runs.
        stocks?.let { adapter.setStocks(it) }
    }

    /**
     * If username or stocks is null, this returns silently. Otherwise it looks up the stock at
     * adapter.selected, so that index must fall within the list passed to setStockList.
     */
    private fun onGoClicked(searchSelectorView: SearchSelectorView, view: View) {
        val u = searchSelectorView.username
        val s = searchSelectorView.stocks

        if (u == null || s == null)
            return

        val listener = searchSelectorView.searchSelectorReadyListener?.get()
        listener?.onStockSelected(u, s[adapter.selected])
    }

    /**
     * Keeps the list for onGoClicked and refreshes the adapter, so the shown rows and the
     * looked-up stock come from the same list.
     */
    fun setStockList(stocks: ArrayList<String>) {
        this.stocks = stocks
        adapter.setStocks(stocks)
        adapter.notifyDataSetChanged()
    }

    interface SearchSelectorReadyListener {
        fun onStockSelected(username: String, stock: String)
    }
}
