/*
 * Shows one tab header row whose layout is chosen from a SymbolTabsModuleState: a trending layout,
 * a latest-only layout, or a dropdown layout. getItemViewType maps the state to a type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches on the holder's
 * class to push the selected tab, filter count and related flags. setModuleState decides whether
 * the layout must be rebuilt or only rebound.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolStreamMessageLatestLayoutV2Binding
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTabDropdownLayoutBinding
import org.pelnenex.android.activity.databinding.SymbolStreamMessageTrendingLatestLayoutV2Binding
import org.pelnenex.android.activity.symbol.feed.concat.modules.state.SymbolTabsModuleState
import org.pelnenex.android.activity.symbol.feed.interfaces.NavigationActions
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.symbol.feed.viewholder.LatestPostViewHolderV2
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolTabDropdownViewHolder
import org.pelnenex.android.activity.symbol.feed.viewholder.TrendingViewHolderV2

class SymbolTabsModuleAdapter(
    private val navigationActions: NavigationActions,
    private val trendingListener: TrendingSymbolFeedListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var moduleState = SymbolTabsModuleState()

    override fun getItemCount() = 1

    // 1 = trending tabs, 2 = latest only, 3 = dropdown tabs
    override fun getItemViewType(position: Int): Int {
        // Order matters: missing trending messages wins over the dropdown flag, so
        // hasTrendingMessages=false with useDropdownTabs=true still gives 2.
        return when {
            !moduleState.hasTrendingMessages -> 2
            moduleState.useDropdownTabs -> 3
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = SymbolStreamMessageTrendingLatestLayoutV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The trending label is read from the state when the holder is created;
                // onBindViewHolder passes no label, so the holder keeps the label it was built
                // with.
                TrendingViewHolderV2(binding, moduleState.trendingLabel, trendingListener, navigationActions)
            }

            3 -> {
                val binding = SymbolStreamMessageTabDropdownLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SymbolTabDropdownViewHolder(binding, moduleState.trendingLabel, trendingListener, navigationActions)
            }

            else -> {
                val binding = SymbolStreamMessageLatestLayoutV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LatestPostViewHolderV2(binding, navigationActions)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrendingViewHolderV2 -> {
                holder.setTitleLabel()
                holder.updateUiState(moduleState.selectedTabState)
                holder.updateFilterIndicator(moduleState.filterCount)
            }

            is SymbolTabDropdownViewHolder -> {
                // The holder needs a SymbolFeedTabUiState, so any other selected-tab value is
                // replaced with LatestTab.
                holder.bind(
                    moduleState.selectedTabState as? SymbolFeedTabUiState
                        ?: SymbolFeedTabUiState.LatestTab
                    , moduleState.filterCount, moduleState.tabsEnabled, moduleState.isTopicLocked)
            }

            is LatestPostViewHolderV2 -> {
                holder.setFilterCount(moduleState.filterCount)
            }
        }
    }

    fun setModuleState(newState: SymbolTabsModuleState) {
        // Only the two fields that pick the view type force a full rebuild: e.g. useDropdownTabs
        // going from false to true while trending messages exist moves the row from type 1 to 3,
        // whereas a filterCount change alone just rebinds position 0.
        val shouldRebuild =
            moduleState.hasTrendingMessages != newState.hasTrendingMessages || moduleState.useDropdownTabs != newState.useDropdownTabs
        // The state is assigned before notifying, so the rebind that follows reads the new values.
        moduleState = newState

        if (shouldRebuild) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(0)
        }
    }

    companion object

}
