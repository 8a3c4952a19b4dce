/*
 * Draws a feed header with two tabs, plus search, filter and filter-count indicator controls.
 * Tapping subtitleText selects the latest tab and tapping footerLayout selects the trending tab;
 * each tap sets uiState, restyles the header in updateTabUi, then notifies the optional feed
 * listener, while the other controls call navigationActions directly. updateTabUi always ends by
 * reapplying updateFilterIndicator with the stored filterCount, so the indicator follows both tab
 * changes and count changes. The constructor only wires click listeners; the label and tab styling
 * appear once setTitleLabel or updateUiState runs.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTrendingLatestLayoutV2Binding
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class TrendingViewHolderV2(
    private val binding: SymbolStreamMessageTrendingLatestLayoutV2Binding,
    private val trendingLabel: String,
    private val feedListener: TrendingSymbolFeedListener?,
    private val navigationActions: NavigationActions
) : BaseStreamViewHolder(binding.root) {
    private val root = binding.clRoot
    /**
     * Starts as LatestTab, but the views are not styled for it until updateTabUi runs through
     * setTitleLabel, updateUiState or a tab tap.
     */
    private var uiState: UIState = SymbolFeedTabUiState.LatestTab
    /**
     * Holds the last count given to updateFilterIndicator, so updateTabUi can reapply the
     * indicator after a tab switch.
     */
    private var filterCount: Int = 0

    init {
        binding.footerLayout.setOnClickListener(this::onTrendingTabClick)
        binding.subtitleText.setOnClickListener(this::onLatestTabClick)
        binding.imageSearch.setOnClickListener(this::onSearchClick)
        binding.imageFilter.setOnClickListener(this::onFilterClick)
        binding.clFilterIndicator.setOnClickListener(this::onIndicatorClick)
    }

    private fun onIndicatorClick(view: View) {
        navigationActions.openSymbolCharts()
    }

    private fun onFilterClick(view: View) {
        navigationActions.openSymbolDetails()
    }

    private fun onTrendingTabClick(view: View) {
        val tab = SymbolFeedTabUiState.TrendingTab
        uiState = tab
        updateTabUi()
        // The header is restyled first, so with a null listener the tab still switches locally;
        // the listener gets onTabStateChanged before onTabSelected.
        feedListener?.also {
            it.onTabStateChanged(tab, true)
            it.onTabSelected(tab)
        }
    }

    private fun onLatestTabClick(view: View) {
        val tab = SymbolFeedTabUiState.LatestTab
        uiState = tab
        updateTabUi()
        feedListener?.also {
            it.onTabStateChanged(tab, true)
            it.onTabSelected(tab)
        }
    }

    private fun onSearchClick(view: View) {
        navigationActions.openSymbolFeed()
    }

    override fun recycle() {
        // no implementation required
    }

    fun setTitleLabel() {
        binding.timeText.text = trendingLabel
        updateTabUi()
    }

    private fun updateTabUi() {
        // Only LatestTab gets this styling. Any other UIState passed to updateUiState falls into
        // the trending branch, which hides and disables the filter icon but keeps search visible.
        if (uiState == SymbolFeedTabUiState.LatestTab) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(root.context, R.color.primary))
            binding.timeText.setTextColor(ContextCompat.getColor(root.context, R.color.grey_dark))
            binding.imageFilter.isEnabled = true
            binding.dividerView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.primary))
            binding.separatorView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.grey_medium_light))

            binding.imageFilter.show()
            binding.imageSearch.show()
        } else {
            binding.timeText.setTextColor(ContextCompat.getColor(root.context, R.color.primary))
            binding.subtitleText.setTextColor(ContextCompat.getColor(root.context, R.color.grey_dark))
            binding.imageFilter.isEnabled = false
            binding.separatorView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.primary))
            binding.dividerView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.grey_medium_light))

            binding.imageFilter.hide()
            binding.imageSearch.show()
        }
        updateFilterIndicator(filterCount)
    }

    fun updateFilterIndicator(count: Int) {
        filterCount = count
        // Off the latest tab the indicator is hidden, but the count is already stored, so a count
        // of 3 set while on trending appears once the latest tab is tapped.
        if (uiState != SymbolFeedTabUiState.LatestTab) {
            binding.clFilterIndicator.hide()
            return
        }
        if (count > 0) {
            binding.clFilterIndicator.show()
            // A count of exactly 1 uses the only-me string, 2 or more use the filtered string with
            // the count, and zero or less hides the indicator.
            binding.titleText.text = if (count == 1) {
                binding.root.context.getString(R.string.symbol_filter_indicator_only_me)
            } else {
                binding.root.context.getString(R.string.symbol_filter_indicator_content_filtered, count)
            }
        } else {
            binding.clFilterIndicator.hide()
        }
    }

    fun updateUiState(symbolFeedUIState: UIState) {
        uiState = symbolFeedUIState
        updateTabUi()
    }
}
