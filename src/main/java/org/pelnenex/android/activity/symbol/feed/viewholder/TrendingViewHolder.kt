/*
 * Drives a two-tab header (Latest and Trending) with search and filter icons. Clicks on a tab
 * record the chosen tab in uiState and notify the optional TrendingSymbolFeedListener. Clicks on
 * the icons go to NavigationActions. The tab text, highlighter and filter-icon colours are painted
 * only by bindLabel, from whatever uiState holds at that moment. The owner therefore calls
 * setUiState before bindLabel to show a given tab.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.graphics.PorterDuff
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTrendingLatestLayoutBinding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

class TrendingViewHolder(
    private val binding: SymbolStreamMessageTrendingLatestLayoutBinding,
    private val trendingLabelForSymbolFragment: String,
    private val trendingSymbolFeedListener: TrendingSymbolFeedListener?,
    private val navigationActions: NavigationActions,
) : BaseStreamViewHolder(binding.root) {

    override fun unbind() {

    }

    /**
     * Starts on the Latest tab, so a first bindLabel without setUiState paints Latest as selected.
     */
    private var uiState: UIState = SymbolFeedTabUiState.LatestTab
    /**
     * Serves only as the source of a Context for colour lookups.
     */
    private var rootLayout: ConstraintLayout = binding.clRoot

    init {
        binding.clTrending.setOnClickListener {
            handleTrendingClick(it)
        }

        binding.textLatest.setOnClickListener {
            handleLatestClick(it)
        }

        binding.imageSearch.setOnClickListener {
            handleFirstAction(it)
        }

        binding.imageFilter.setOnClickListener {
            handleSecondAction(it)
        }
    }

    /**
     * Stores the new tab but does not repaint, so the colours change only on the next bindLabel
     * call.
     */
    private fun handleTrendingClick(v: View) {
        uiState = SymbolFeedTabUiState.TrendingTab
        // If the listener is null, both notifications are skipped and only uiState changes.
        // onTabSelected, flagged as a user click, always runs before onTabChanged.
        trendingSymbolFeedListener?.onTabSelected(SymbolFeedTabUiState.TrendingTab, userClick = true)
        trendingSymbolFeedListener?.onTabChanged(SymbolFeedTabUiState.TrendingTab)
    }

    /**
     * Mirrors the trending handler for the Latest tab, in the same notification order.
     */
    private fun handleLatestClick(v: View) {
        uiState = SymbolFeedTabUiState.LatestTab
        trendingSymbolFeedListener?.onTabSelected(SymbolFeedTabUiState.LatestTab, userClick = true)
        trendingSymbolFeedListener?.onTabChanged(SymbolFeedTabUiState.LatestTab)
    }

    private fun handleFirstAction(v: View) {
        navigationActions.onSearchClick()
    }

    private fun handleSecondAction(v: View) {
        navigationActions.onFilterClick()
    }

    /**
     * Only LatestTab takes the first branch, and any other UIState value is painted as Trending.
     * Each branch swaps the selected and unselected colours between the two tab labels and their
     * highlighter bars.
     */
    private fun updateTabColors() {
        if (uiState == SymbolFeedTabUiState.LatestTab) {
            binding.textLatest.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.day_night_stColor))
            binding.textTrending.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.color_light_grey_4))
            // The filter icon is usable and tinted normally only on the Latest tab.
            binding.imageFilter.isEnabled = true
            binding.imageFilter.setColorFilter(
                ContextCompat.getColor(rootLayout.context, R.color.color_generic_text), PorterDuff.Mode.SRC_IN
            )
            binding.viewLatestHighlighter.setBackgroundColor(
                ContextCompat.getColor(
                    rootLayout.context, R.color.day_night_stColor,
                )
            )
            binding.viewTrendingHighlighter.setBackgroundColor(
                ContextCompat.getColor(
                    rootLayout.context, R.color.day_night_unselected_tab_indicator_color,
                )
            )
        } else {
            binding.textTrending.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.day_night_stColor))
            binding.textLatest.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.color_light_grey_4))
            // On Trending, the filter is disabled and tinted grey, so its click listener does not
            // fire.
            binding.imageFilter.isEnabled = false
            binding.imageFilter.setColorFilter(
                ContextCompat.getColor(rootLayout.context, R.color.color_light_grey_4), PorterDuff.Mode.SRC_IN
            )
            binding.viewTrendingHighlighter.setBackgroundColor(
                ContextCompat.getColor(
                    rootLayout.context, R.color.day_night_stColor,
                )
            )
            binding.viewLatestHighlighter.setBackgroundColor(
                ContextCompat.getColor(
                    rootLayout.context, R.color.day_night_unselected_tab_indicator_color,
                )
            )
        }
    }

    /**
     * Sets the trending label text, then repaints every tab colour from the current uiState.
     */
    internal fun bindLabel() {
        binding.textTrending.text = trendingLabelForSymbolFragment
        updateTabColors()
    }

    /**
     * Only stores the state, and the UI reflects it after the next bindLabel.
     */
    internal fun setUiState(symbolFeedUIState: UIState) {
        uiState = symbolFeedUIState
    }
}
