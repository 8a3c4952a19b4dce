/*
 * Forwards a tab chosen in the symbol tab bottom sheet to the fragment, unless it equals the state
 * held by this listener.
 */
package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolTabBottomSheetAdapter
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState

class SymbolFeedTabPickerListener(val state: UIState, val fragment: SymbolFeedsFragmentV4) : SymbolTabBottomSheetAdapter.SymbolTabBottomSheetListener {
    override fun onSymbolTabSelected(symbolFeedTabUiState: SymbolFeedTabUiState) {
        // Picking the current tab again does nothing, so selectTab is not run a second time.
        if (symbolFeedTabUiState == state) {
            return
        }
        fragment.selectTab(symbolFeedTabUiState, true)
    }
}
