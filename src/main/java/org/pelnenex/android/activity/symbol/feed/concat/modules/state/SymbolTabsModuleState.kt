/*
 * Immutable state for the tabs module, whose defaults select the latest tab, enable tabs without
 * dropdowns, count no filters, leave the topic unlocked and label trending as "Popular".
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules.state

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

data class SymbolTabsModuleState(
    val hasTrendingMessages: Boolean = false,
    val trendingLabel: String = "Popular",
    val selectedTabState: UIState = SymbolFeedTabUiState.LatestTab,
    val filterCount: Int = 0,
    val useDropdownTabs: Boolean = false,
    val tabsEnabled: Boolean = true,
    val isTopicLocked: Boolean = false
)
