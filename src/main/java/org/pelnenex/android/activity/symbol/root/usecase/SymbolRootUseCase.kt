package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.quoteapi.model.ContractSpecsDTO
import org.pelnenex.android.activity.symbol.root.uistate.PrefetchSymbolUIState

/**
 * Symbol page data loading. Lookups return Result or UIState instead of throwing.
 */
interface SymbolRootUseCase {
    suspend fun getSymbolData(symbol: String): Result<SymbolData>
    suspend fun getSymbolDataByUri(symbolUri: String): Result<SymbolData>
    suspend fun getPrefetchSymbolData(prefetchUri: String): PrefetchSymbolUIState
    suspend fun generateCompanyDescription(businessDescription: String, companyReps: List<CompanyRep>): Result<String>
    fun mapContractSpecs(
        contractSpecs: ContractSpecsDTO
    ): List<ContractSpecsItem>
    /**
     * The extended flag defaults to true, so callers opt out explicitly.
     */
    suspend fun getSymbolDataWithPrice(
        symbol: String,
        extended: Boolean = true
    ): UIState
}
