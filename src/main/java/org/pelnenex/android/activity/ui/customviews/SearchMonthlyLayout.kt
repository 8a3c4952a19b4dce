package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.advancedsearch.ui.SearchMonthSelectorAdapter

/**
 * The advanced search month picker: a list of month labels (SearchMonthSelectorAdapter) whose
 * taps go to the listener. A selection the listener does not apply puts the highlight back.
 */
class SearchMonthlyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SearchMonthlyViewListener {
        /** Returns true when the selection was not applied. */
        fun onMonthSelected(index: Int): Boolean

        fun onClose()
    }

    private val monthAdapter = SearchMonthSelectorAdapter()
    private var listenerReference: WeakReference<SearchMonthlyViewListener>? = null
    private var selectedIndex = 0

    init {
        addView(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = monthAdapter
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        monthAdapter.setLayoutReference(WeakReference(this))
    }

    fun showMonths(months: ArrayList<String>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        monthAdapter.updateMonths(months, selectedIndex)
    }

    fun setSearchMonthlyViewListener(listener: WeakReference<SearchMonthlyViewListener>) {
        listenerReference = listener
    }

    fun selectMonth(index: Int) {
        val notApplied = listenerReference?.get()?.onMonthSelected(index) ?: true
        if (notApplied) {
            monthAdapter.setSelectedMonth(selectedIndex)
        } else {
            selectedIndex = index
        }
    }
}
