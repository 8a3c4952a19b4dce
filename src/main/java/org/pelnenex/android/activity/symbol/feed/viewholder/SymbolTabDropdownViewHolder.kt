/*
 * Drives the header of a symbol message feed. It holds a label showing Latest or the trending
 * label, a dropdown that hands two tab options to a feed listener, search, filter and indicator
 * buttons routed to navigation actions, and a filter-count badge. The current tab, filter count
 * and enabled flag live in fields so bind, setTabsEnabled and updateFilterIndicator can be called
 * separately. bind stores tab and count, then refreshTabState redraws buttons and the badge.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTabDropdownLayoutBinding
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolTabOption
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

class SymbolTabDropdownViewHolder(
    private val binding: SymbolStreamMessageTabDropdownLayoutBinding,
    private val trendingLabel: String,
    private val feedListener: TrendingSymbolFeedListener?,
    private val navigationActions: NavigationActions
) : BaseStreamViewHolder(binding.root) {

    private val filterDrawable = binding.arrowImage.drawable
    /**
     * Defaults to LatestTab so the refresh in init draws the Latest layout before any bind.
     */
    private var tabUiState: SymbolFeedTabUiState = SymbolFeedTabUiState.LatestTab
    private val rootLayout: ConstraintLayout = binding.clRoot
    private var filterCount = 0
    /**
     * While false, tapping the dropdown sends no options.
     */
    private var tabsEnabled = true

    init {
        binding.optionsLayout.setOnClickListener(::onDropdownClicked)
        binding.imageSearch.setOnClickListener(::onSearchClicked)
        binding.imageFilter.setOnClickListener(::onFilterClicked)
        binding.checkImage.setOnClickListener(::onFilterIconClicked)
        binding.clFilterIndicator.setOnClickListener(::onIndicatorClicked)
        refreshTabState()
    }

    fun bind(
        symbolFeedUIState: SymbolFeedTabUiState,
        filterCount: Int,
        tabsEnabled: Boolean,
        isTopicLocked: Boolean
    ) {
        tabUiState = symbolFeedUIState
        this.filterCount = filterCount
        refreshTabState()
        setTabsEnabled(tabsEnabled, isTopicLocked)
    }

    private fun onSearchClicked(view: View) {
        navigationActions.openSymbolFeed()
    }

    private fun onFilterClicked(view: View) {
        navigationActions.openSymbolDetails()
    }

    private fun onDropdownClicked(view: View) {
        showTabOptions()
    }

    private fun onIndicatorClicked(view: View) {
        navigationActions.openSymbolCharts();
    }

    private fun onFilterIconClicked(view: View) {
        navigationActions.openSymbolCharts();
    }

    override fun recycle() {
    }

    /**
     * Locking overrides dimming and hides the arrow. For example, enabled=false with locked=false
     * gives alpha 0.5 and a visible arrow, while enabled=false with locked=true gives alpha 1 and
     * the arrow GONE.
     */
    fun setTabsEnabled(enabled: Boolean, isTopicLocked: Boolean) {
        tabsEnabled = enabled
        binding.subtitleText.apply {
            isEnabled = enabled
            alpha = if (!enabled && !isTopicLocked) 0.5f else 1f
        }
        binding.arrowImage.apply {
            alpha = if (!enabled && !isTopicLocked) 0.5f else 1f
            visibility = if (isTopicLocked) View.GONE else View.VISIBLE
        }
    }

    /**
     * The count is stored even when hidden, so returning to Latest through refreshTabState redraws
     * the right badge. The badge appears only on Latest with a positive count. A count of 1 uses
     * the singular string, a count such as 3 is formatted into the plural string, and 0 or below
     * hides it.
     */
    fun updateFilterIndicator(filterCount: Int) {
        this.filterCount = filterCount
        if (tabUiState != SymbolFeedTabUiState.LatestTab) {
            binding.clFilterIndicator.hide()
            return
        }
        if (filterCount > 0) {
            binding.clFilterIndicator.show()
            binding.titleText.text = if (filterCount == 1) {
                binding.root.context.getString(R.string.symbol_feed_one_filter_applied)
            } else {
                binding.root.context.getString(R.string.symbol_feed_filters_applied, filterCount)
            }
        } else {
            binding.clFilterIndicator.hide()
        }
    }

    /**
     * Always builds the same two options and marks the current tab as selected. Nothing is sent
     * when tabs are disabled or no listener exists.
     */
    private fun showTabOptions() {
        if (tabsEnabled) {
            val options = listOf(
                SymbolTabOption(
                    label = binding.root.context.getString(R.string.latest),
                    state = SymbolFeedTabUiState.LatestTab,
                    isSelected = tabUiState == SymbolFeedTabUiState.LatestTab
                ),
                SymbolTabOption(
                    label = trendingLabel,
                    state = SymbolFeedTabUiState.TrendingTab,
                    isSelected = tabUiState == SymbolFeedTabUiState.TrendingTab
                )
            )
            feedListener?.onFeedOptionsLoaded(options, tabUiState)
        }
    }

    /**
     * On Latest the filter button is enabled and shown and the indicator is clickable. On trending
     * the filter is hidden and disabled and the indicator disabled. Search shows in both. It ends
     * by recomputing the badge for the new tab.
     */
    private fun refreshTabState() {
        val isLatest = tabUiState == SymbolFeedTabUiState.LatestTab

        binding.subtitleText.text = if (isLatest) {
            binding.root.context.getString(R.string.latest)
        } else {
            trendingLabel
        }

        if (isLatest) {
            binding.imageFilter.isEnabled = true
            binding.imageFilter.show()
            binding.imageSearch.show()
            binding.clFilterIndicator.isEnabled = true
        } else {
            binding.imageFilter.isEnabled = false
            binding.imageFilter.hide()
            binding.imageSearch.show()
            binding.clFilterIndicator.isEnabled = false
        }

        updateFilterIndicator(filterCount)
    }
}
