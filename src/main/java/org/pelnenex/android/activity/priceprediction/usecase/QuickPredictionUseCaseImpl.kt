/*
 * Decides whether a security should show the quick price prediction card and, if so, builds its
 * data. fetchQuickPrediction runs inside the network state handler. It checks two feature flags, a
 * stored hide preference and the symbol's suffix, then picks a market code from the symbol, loads
 * market hours and hands them to createPredictionState. hideQuickPrediction writes the preference
 * that fetchQuickPrediction reads, so later fetches return QuickPredictionNoShow.
 */
package org.pelnenex.android.activity.priceprediction.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.model.MarketTiming
import org.pelnenex.android.activity.market.repository.MarketTimingRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionDomain
import org.pelnenex.android.activity.priceprediction.domain.QuickPricePredictionUIState
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.SymbolUtils

class QuickPredictionUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val genUtilsV2: GeneralUtilsV2,
    private val sharedPreferencesManager: SharedPreferenceHelper,
    private val marketTimingRepository: MarketTimingRepository,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : QuickPredictionUseCase {
    /**
     * The first key is the preference set by hideQuickPrediction; the other two are feature flag
     * names, checked in that order.
     */
    companion object {
        private const val HIDE_QUICK_PREDICTION = "HIDE_QUICK_PREDICTION"
        private const val FIRST_STATE = "GROWTH-1997-quick-price-prediction"
        private const val CREATE_STATE = "GROWTH-1833-create-price-prediction"
    }

    /**
     * Yields QuickPredictionNoShow, QuickPredictionDataSuccess or UIState.ServerError; the error
     * lambda wraps any error the handler reports in UIState.Error.
     */
    override suspend fun fetchQuickPrediction(
        security: String,
        marketCloseText: String,
        predictionPrompt: String,
    ) = networkStateHandler.doGetData(
        onError = { UIState.Error(it) },
        func = {
            if (!isQuickPricePredictionEnabled() ||
                sharedPreferencesManager.getBoolean(HIDE_QUICK_PREDICTION) ||
                SymbolUtils.hasKnownSuffix(
                    security,
                )
            ) {
                QuickPricePredictionUIState.QuickPredictionNoShow
            } else {
                // NSE is tested before X, and anything else falls back to US. For example, a
                // ticker that matches neither check gives "US".
                val locale =
                    when {
                        genUtilsV2.isNseSymbol(
                            security,
                        ) -> "IN"

                        genUtilsV2.isXSymbol(
                            security,
                        ) -> "X"

                        else -> "US"
                    }

                val marketHours =
                    marketTimingRepository.getMarketHours(
                        locale,
                        locale,
                    )

                // Missing market hours become a server error, whereas missing prediction hours
                // only hide the card.
                marketHours?.let {
                    createPredictionState(
                        marketTiming = it,
                        locale = locale,
                        security = security,
                        marketCloseText = marketCloseText,
                        predictionPrompt = predictionPrompt,
                    )
                } ?: UIState.ServerError()
            }
        },
    )

    /**
     * Nothing in this class writes false back, so after this call the card stays hidden for every
     * security.
     */
    override suspend fun hideQuickPrediction() {
        sharedPreferencesManager.putBoolean(HIDE_QUICK_PREDICTION, true)
    }

    // The second flag is only queried when the first one is on
    private suspend fun isQuickPricePredictionEnabled(): Boolean {
        val isFirstStateOn =
            featureFlagManagerV2.refreshFeatureFlag(
                FIRST_STATE,
            )
        if (!isFirstStateOn) return false

        return featureFlagManagerV2.refreshFeatureFlag(
            CREATE_STATE,
        )
    }

    /**
     * Looks up prediction hours under the same market code used to fetch the timing. If that code
     * has no entry, the card is hidden. Otherwise the next day's close is formatted with
     * marketCloseText to give the display time.
     */
    private fun createPredictionState(
        marketTiming: MarketTiming,
        locale: String,
        security: String,
        marketCloseText: String,
        predictionPrompt: String,
    ): UIState {
        val predictionHours = marketTiming.predictionHours.get(locale)
        return if (predictionHours != null) {
            QuickPricePredictionUIState.QuickPredictionDataSuccess(
                domain =
                    QuickPricePredictionDomain(
                        showQuickPrediction = true,
                        symbol = security,
                        quickPredictionTime =
                            DateUtils.formatMarketCloseTime(
                                predictionHours.nextDay.close,
                                marketCloseText,
                            ),
                        predictionPrompt = predictionPrompt,
                    ),
            )
        } else {
            QuickPricePredictionUIState.QuickPredictionNoShow
        }
    }
}
