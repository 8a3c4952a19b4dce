/*
 * A horizontally scrolling row of ChartPeriodItem buttons that keeps at most one period
 * highlighted and reports taps to a single listener. Init binds each item to its Period in a map,
 * clears every highlight and wires one shared click handler, so nothing is highlighted until
 * setSelectedState runs or an item is tapped. A tap clears the previous highlight, marks the
 * tapped item, stores it as selectedItem and only then notifies the listener. The year-to-date and
 * five-year items start hidden until refreshYearItems shows them.
 */
package org.pelnenex.android.activity.ui.customviews.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.ChartPeriodSelectorBinding
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

@SuppressLint("ClickableViewAccessibility")
class ChartPeriodSelector(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ChartPeriodSelectorBinding = ChartPeriodSelectorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Lookup from Period to its item, used both by setSelectedState and by the click handler, so
     * every item must be registered here during init.
     */
    private val itemsByPeriod = hashMapOf<Period, ChartPeriodItem>()

    /**
     * Assigned at the end of init, so setSelectedState can always clear it; it starts as the
     * one-day item even though that item is not highlighted.
     */
    private lateinit var selectedItem: ChartPeriodItem

    private var periodListener: ChartPeriodSelectionListener? = null

    interface ChartPeriodSelectionListener {
        fun onPeriodSelected(period: Period)
    }

    init {
        val clickListener = OnClickListener {
            onItemClicked(this, it)
        }
        binding.scrollView.apply {
            isHorizontalScrollBarEnabled = false
            // Returning false leaves every touch unconsumed, so the scroll view's own touch
            // handling still runs.
            setOnTouchListener { _, _ ->
                return@setOnTouchListener false
            }
        }
        binding.periodTwo.apply {
            setTimeframe(Period.ONE_DAY)
            itemsByPeriod[Period.ONE_DAY] = this
        }
        binding.periodFour.apply {
            setTimeframe(Period.ONE_WEEK)
            itemsByPeriod[Period.ONE_WEEK] = this
        }
        binding.periodThree.apply {
            setTimeframe(Period.ONE_MONTH)
            itemsByPeriod[Period.ONE_MONTH] = this
        }
        binding.periodSeven.apply {
            setTimeframe(Period.THREE_MONTH)
            itemsByPeriod[Period.THREE_MONTH] = this
        }
        binding.periodSix.apply {
            setTimeframe(Period.SIX_MONTH)
            itemsByPeriod[Period.SIX_MONTH] = this
        }
        binding.yearToDate.apply {
            setTimeframe(Period.YEAR_TO_DATE)
            itemsByPeriod[Period.YEAR_TO_DATE] = this
            hide()
        }
        binding.periodFive.apply {
            setTimeframe(Period.ONE_YEAR)
            itemsByPeriod[Period.ONE_YEAR] = this
        }
        binding.fiveYear.apply {
            setTimeframe(Period.FIVE_YEAR)
            itemsByPeriod[Period.FIVE_YEAR] = this
            hide()
        }
        binding.allPeriod.apply {
            setTimeframe(Period.ALL_TIME)
            itemsByPeriod[Period.ALL_TIME] = this
        }
        // Runs after every item is registered, so all items start unhighlighted and share the one
        // click listener.
        itemsByPeriod.entries.forEach {
            it.value.apply {
                setState(false)
                setOnClickListener(clickListener)
            }
        }
        selectedItem = binding.periodTwo
    }

    fun refreshYearItems() {
        binding.yearToDate.show()
        binding.fiveYear.show()
    }

    /**
     * Only attached to ChartPeriodItem views, which makes the cast hold. The tapped item goes
     * through setSelectedState so the previously recorded item is cleared, while every other item
     * is reset as well.
     */
    private fun onItemClicked(parent: ChartPeriodSelector, item: View) {
        item as ChartPeriodItem
        parent.itemsByPeriod.entries.forEach {
            if (it.value == item) {
                parent.setSelectedState(item.period)
            } else {
                it.value.setState(false)
            }
        }
        parent.selectedItem = item
        parent.periodListener?.onPeriodSelected(item.period)
    }

    fun setPeriodListener(chartPeriodSelectionListener: ChartPeriodSelectionListener) {
        periodListener = chartPeriodSelectionListener
    }

    /**
     * Clears the item recorded in selectedItem and records the newly highlighted item there. A period
     * with no item leaves nothing highlighted.
     */
    fun setSelectedState(newPeriod: Period) {
        selectedItem.setState(false)
        itemsByPeriod[newPeriod]?.apply { setState(true); selectedItem = this }
    }
}
