/*
 * Holds one tab choice: its label, the tab state it selects, and whether it is current.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

data class SymbolTabOption(
        val label: String,
        val state: SymbolFeedTabUiState,
        val isSelected: Boolean
)
