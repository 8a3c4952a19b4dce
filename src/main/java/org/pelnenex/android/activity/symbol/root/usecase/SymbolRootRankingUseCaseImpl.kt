/*
 * Loads the watchers ranking for an exchange-qualified symbol through the rankings repository, run
 * inside networkStateHandler.doGetData. A response with at least one rank becomes a Success
 * holding a CombinedRank with the ranks and a gating flag; any other response becomes ServerError.
 * The gating flag comes from two feature flags, the market_lists entitlement and whether the
 * symbol is an NSE symbol.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.model.RankingsResponseV2
import org.pelnenex.android.activity.ranking.model.RanksV2
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2
import org.pelnenex.android.activity.symbol.root.model.CombinedRank
import org.pelnenex.android.activity.util.SymbolUtils

class SymbolRootRankingUseCaseImpl @Inject constructor(
    private val rankingsRepositoryV2: RankingsRepositoryV2,
    private val networkStateHandler: NetworkStateHandler,
    private val entitlementsManager: EntitlementsManager,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val generalUtilsV2: GeneralUtilsV2
) : SymbolRootRankingUseCase {

    companion object {
        private const val MARKET_LISTS_ENTITLEMENT_NAME: String = "market_lists"
    }

    override suspend fun getCombinedRankingsDataForSymbol(symbolWithExchange: String): UIState {
        // This is the lambda doGetData receives for turning a Throwable into a UIState.
        val errorToUiState: (Throwable) -> UIState = { throwable: Throwable -> UIState.Error(throwable) }
        return networkStateHandler.doGetData(errorToUiState) {
            rankingsRepositoryV2.getRankings(
                RankingType.WATCHERS.value,
                symbolWithExchange,
                SymbolUtils.exchangeID(symbolWithExchange)
            ).run {
                // hasRanks has already confirmed that response.ranks is non-null and non-empty, so
                // the let below always produces a CombinedRank here.
                if (hasRanks(this)) {
                    UIState.Success(
                        this?.response?.ranks?.let {
                            CombinedRank(
                                null,
                                it,
                                shouldGateRanking(
                                    watchersList = it,
                                    symbolName = symbolWithExchange
                                )
                            )
                        }
                    )
                } else {
                    UIState.ServerError()
                }
            }
        }
    }

    /**
     * Reads the static FeatureFlagManager companion, not the injected FeatureFlagManagerV2.
     */
    override suspend fun isRankingFeatureEnabled(): Boolean =
        FeatureFlagManager.Companion.isRankingEnabled()

    private fun hasRanks(response: RankingsResponseV2?): Boolean =
        !response?.response?.ranks.isNullOrEmpty()

    private suspend fun hasMarketListsEntitlement() =
        entitlementsManager.hasEntitlement(MARKET_LISTS_ENTITLEMENT_NAME)

    private suspend fun isHardGatingEnabled() =
        featureFlagManagerV2.refreshFeatureFlag("core-1-2297-is-market-list-hard-gating-enabled")

    private suspend fun isNseDataGated() =
        featureFlagManagerV2.refreshFeatureFlag("core-1-2504-hard-gate-nse-market-lists-data")

    // Rankings below the top 10 are gated when hard gating applies to the symbol.
    private suspend fun shouldGateRanking(
        watchersList: ArrayList<RanksV2>,
        symbolName: String,
    ): Boolean {
        val hasHardGatedEntitlement = isShouldGateRankingForNSE(symbolName)

        // Only the first entry's rank is checked: with gating in force, a first rank of 15 returns
        // true and a first rank of 7 returns false.
        return hasHardGatedEntitlement &&
                !watchersList.isNullOrEmpty() &&
                watchersList.first().rank > 10
    }

    /**
     * The hard-gating flag is always read first; the entitlement is checked only when that flag is
     * on. A non-NSE symbol is gated when the flag is on and the market_lists entitlement is
     * missing. An NSE symbol in that same case is gated only if the NSE data flag is also on. If
     * the hard-gating flag is off, or the user holds the entitlement, the result is false.
     */
    private suspend fun isShouldGateRankingForNSE(symbolName: String): Boolean {
        val isFFEnabled = isHardGatingEnabled()

        return when {
            !generalUtilsV2.isNseSymbol(symbolName) -> isFFEnabled && !hasMarketListsEntitlement()

            isFFEnabled && !hasMarketListsEntitlement() -> isNseDataGated()

            else -> false
        }
    }
}
