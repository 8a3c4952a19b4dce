/*
 * Declares the symbol page's data operations: contract specs, resolving a symbol URI to a tab
 * type, prefetch data, the about section built from a description and company reps, and a symbol
 * with its price. Every operation but mapContractSpecs suspends, and mapContractSpecs turns a
 * specs DTO into fundamental rows.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.about.AboutUIState
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsUIState
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem
import org.pelnenex.android.activity.symbol.quoteapi.model.ContractSpecsDTO
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.user.domain.UserProfileDomain

interface SymbolRootUseCase {
    suspend fun getContractSpecs(symbol: String?): ContractSpecsUIState
    suspend fun getSymbolDataByUri(symbolUri: String?): SymbolTabTypeV2
    suspend fun getPrefetchSymbolData(prefetchUri: String?): UIState
    suspend fun generateCompanyDescription(businessDescription: String?, companyReps: List<UserProfileDomain>?): AboutUIState
    fun mapContractSpecs(
        contractSpecs: ContractSpecsDTO
    ): List<FundamentalItem>
    /**
     * The extended flag defaults to true, so callers that omit it pass true.
     */
    suspend fun getSymbolDataWithPrice(
        symbolName: String?,
        extended: Boolean = true
    ): UIState
}
