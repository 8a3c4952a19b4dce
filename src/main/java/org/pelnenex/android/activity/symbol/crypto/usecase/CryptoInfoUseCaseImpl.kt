/*
 * Turns repository data into UI states for a crypto symbol's info screen. getSymbolInfoDetails
 * fetches detailed data inside networkStateHandler.doGetData. It then builds a CryptoInfoDomain
 * plus stats and global prices through CryptoStatsMapper, and returns CryptoInfoSuccess or
 * ServerError. shouldShowClaimYourProject combines the repository's flag with its disabled-symbol
 * list. The class keeps no state of its own.
 */
package org.pelnenex.android.activity.symbol.crypto.usecase

import javax.inject.Inject
import org.pelnenex.android.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.crypto.mapper.CryptoStatsMapper
import org.pelnenex.android.activity.symbol.crypto.model.ChipData
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoDomain
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoUIState
import org.pelnenex.android.activity.symbol.crypto.repository.CryptoDataDetailsRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

class CryptoInfoUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val cryptoDataDetailsRepository: CryptoDataDetailsRepository,
    private val cryptoStatsMapper: CryptoStatsMapper,
    private val symbolUtilsV2: SymbolUtilsV2,
) : CryptoInfoUseCase {

    override suspend fun getSymbolInfoDetails(symbol: String?): UIState {
        return networkStateHandler.doGetData {
            // A null requested symbol, or a null response from the repository, falls back to
            // UIState.ServerError through orElseCompute.
            symbol?.let { requestedSymbol ->
                cryptoDataDetailsRepository.getCryptoDetailedData(requestedSymbol)?.let { data ->
                    val symbol = data.symbol.orEmpty()
                    // The summary form is used both for symbolWithoutX and for mapping global
                    // prices.
                    val cleanSymbol = symbolUtilsV2.fetchSymbolSummary(symbol)
                    val info = CryptoInfoDomain(
                        symbol = symbol,
                        symbolWithoutX = cleanSymbol,
                        aboutDetails = data.assetProfile?.info?.about,
                        websiteChipData = data.assetProfile?.info?.website?.let {
                            // A website chip exists only when the profile has a website; otherwise
                            // the field is null.
                            ChipData(
                                chipDisplayRes = R.string.template_website_details,
                                chipIconResId = R.drawable.ic_website_chip,
                                url = it
                            )
                        },
                        sourceCodeChipData = data.assetProfile?.info?.sourceCode?.let {
                            // Likewise, the source code chip is null when no source code link is
                            // present.
                            ChipData(
                                chipDisplayRes = R.string.template_code_base_details,
                                chipIconResId = R.drawable.ic_code,
                                url = it
                            )
                        },
                        categories = data.assetProfile?.info?.categories
                    )
                    val fundamentals =
                        cryptoStatsMapper.mapFundamentals(data.assetProfile?.fundamentals)
                    // Missing global prices become an empty list before mapping.
                    val globalPrices =
                        cryptoStatsMapper.mapGlobalPrices(cleanSymbol, data.assetProfile?.globalPrices.orEmpty())
                    CryptoInfoUIState.CryptoInfoSuccess(
                        cryptoInfo = info,
                        cryptoStats = fundamentals,
                        cryptoGlobalPrice = globalPrices
                    )
                }.orElseCompute { UIState.ServerError() }
            }.orElseCompute { UIState.ServerError() }
        }
    }

    override suspend fun shouldShowClaimYourProject(symbol: String?): CryptoInfoUIState {
        // Both repository calls run in order on every call, so the disabled list is fetched even
        // when the flag is off.
        val isFlagEnabled = cryptoDataDetailsRepository.isClaimYourProjectEnabled()
        val disabledSymbols = cryptoDataDetailsRepository.getClaimProjectSymbols()
        // Matching ignores case, so "btc" matches a disabled "BTC"; a null symbol matches only a
        // null entry.
        val isSymbolDisabled = disabledSymbols.any { it.equals(symbol, ignoreCase = true) }
        // Example: with the flag on, the list ["ETH"] and the symbol "BTC", the section is shown;
        // with the flag off it is always hidden.
        return if (isFlagEnabled && !isSymbolDisabled) {
            CryptoInfoUIState.ShowClaimYourProject
        } else {
            CryptoInfoUIState.HideClaimYourProject
        }
    }
}
