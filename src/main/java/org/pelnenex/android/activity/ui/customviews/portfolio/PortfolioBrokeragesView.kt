/*
 * Hosts a search bar, inflated from a layout, that reports each change of its query text to an
 * optional listener. The constructor inflates the layout and looks up the SearchView. After that,
 * initSearchView must be called to attach the text listener, set dark-theme text colours, draw the
 * rounded border and make the whole bar tappable.
 */
package org.pelnenex.android.activity.ui.customviews.portfolio

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.design.common.ui.theme.colors.ColorPalette
import app.design.common.ui.theme.colors.ThemeColor
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.util.DensityUtils

class PortfolioBrokeragesView : ConstraintLayout {

    /**
     * Read on every text change, so it can be set or replaced after initSearchView runs; while it
     * is null, typed text is dropped.
     */
    var listener: OnSearchTextListener? = null
    lateinit var searchView: SearchView

    constructor(context: Context) : this(context, null)

    /**
     * Inflation and the searchView lookup happen only in this body, which the one-argument
     * constructor reaches by passing null attrs. Inflating with this view as root attaches the
     * layout and returns this view itself.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val view = View.inflate(context, R.layout.portfolio_brokerages, this) as ConstraintLayout
        searchView = view.findViewById(R.id.searchView)

        view.setBackgroundColor(ThemeColor.color())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    fun initSearchView() {
        // The object implements both the framework and the AppCompat listener interfaces, but only
        // the AppCompat SearchView's setter receives it here.
        searchView.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                listener?.onSearchTextChanged(newText)
                // Returning false keeps the SearchView's own default handling, so the text is only
                // reported, not consumed.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        // theme value 1 is the dark theme
        if (STApplication.appTheme == 1) {
            val searchText = searchView.findViewById<TextView>(R.id.search_src_text)
            searchText.setTextColor(ColorPalette.WHITE.color)
            searchText.setHintTextColor(ColorPalette.PORTFOLIO_TEXT_GREY.color);
        }

        // add border around the search
        val ratio = (resources.getDimension(R.dimen.brokerage_search_height) / 2)
        val drawable = GradientDrawable().apply {
            setStroke(DensityUtils.dpToPx(1f), ColorPalette.VIEW_OUTLINE_GREY.color)
            cornerRadius = ratio
        }
        searchView.background = drawable

        // when tapping anywhere on search bar, focus on the edit text
        searchView.setOnClickListener { searchView.isIconified = false }
    }

    interface OnSearchTextListener {
        fun onSearchTextChanged(text: String)
    }
}
