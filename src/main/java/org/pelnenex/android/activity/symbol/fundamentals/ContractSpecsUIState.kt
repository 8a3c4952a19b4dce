/*
 * Describes the contract-specs screen as loading, failed, or loaded with its list of fundamental
 * items.
 */
package org.pelnenex.android.activity.symbol.fundamentals

import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem

sealed class ContractSpecsUIState{
    object Loading: ContractSpecsUIState()
    data class Success(val items: List<FundamentalItem>): ContractSpecsUIState()
    object Error: ContractSpecsUIState()
}
