/*
 * Declares the advanced search contract: two suspend fetches that return a UIState, plus a flag
 * saying whether the user is gated.
 */
package org.pelnenex.android.activity.advancedsearch.usecase

import org.pelnenex.android.activity.common.UIState

interface AdvancedSearchUseCase {
   val isGated : Boolean
    suspend fun getSymbolCounts( userName: String, stock: String): UIState
    suspend fun getSearchMessages( userName: String, stock: String, period: String?, max: String?, isAdditional: Boolean): UIState
}
