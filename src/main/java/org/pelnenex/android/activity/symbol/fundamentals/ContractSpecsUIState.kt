package org.pelnenex.android.activity.symbol.fundamentals

sealed class ContractSpecsUIState{
    object Loading: ContractSpecsUIState()
    /**
     * Items are untyped, so the adapter can receive mixed row kinds.
     */
    data class Success(val items: List<Any>): ContractSpecsUIState()
    object Error: ContractSpecsUIState()
}
