/*
 * Builds sentiment UI states for a symbol. loadSentiment and refreshSentiment each fetch today's
 * details inside the network handler's doGetData. They then compute a hard-gate boolean through
 * loadSentimentByName and pass both to a mapper, returning a success state, or a server error when
 * the repository returns null. loadAllSentiment builds a domain object whose units carry only a
 * period, and getAnalyticsView maps a data type onto its analytics view. No state is kept between
 * calls beyond the injected collaborators.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepository
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentPeriodTime
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentUnitV2
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentDataV2Mapper
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentVariantDataMapper
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentV2UiState
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentVariantUiState
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SentimentUseCaseV2Impl @Inject constructor(
    private val sentimentRepository: SentimentRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val sentimentDataV2Mapper: SentimentDataV2Mapper,
    private val sentimentVariantDataMapper: SentimentVariantDataMapper,
    private val entitlementsManager: EntitlementsManager,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val generalUtilsV2: GeneralUtilsV2,
    private val dateUtilsV2: DateUtilsV2
) : SentimentUseCaseV2 {

    /**
     * The repository is queried with today's date from dateUtilsV2. The gate is computed only when
     * data came back, so a null result skips the entitlement and flag calls and yields
     * UIState.ServerError.
     */
    override suspend fun loadSentiment(symbol: String): UIState {
        return networkStateHandler.doGetData {
            val sentimentData = sentimentRepository.getSentimentDetailsForSymbol(symbol, dateUtilsV2.getTodayDate())

            sentimentData?.let {
                val setShowHardGate = loadSentimentByName(symbol)
                SentimentV2UiState.Success(
                    sentimentDomainV2 = sentimentDataV2Mapper.invoke(
                        sentimentData,
                        setShowHardGate
                    )
                )
            }.orElseCompute {
                UIState.ServerError()
            }
        }
    }

    /**
     * Same flow as loadSentiment, but it maps through the variant mapper into
     * SentimentVariantUiState, so the two methods differ only in mapper and success type.
     */
    override suspend fun refreshSentiment(symbol: String): UIState {
        return networkStateHandler.doGetData {
            val refreshedSentimentDetail = sentimentRepository.getSentimentDetailsForSymbol(symbol, dateUtilsV2.getTodayDate())

            refreshedSentimentDetail?.let {
                val setShowHardGate = loadSentimentByName(symbol)
                SentimentVariantUiState.Success(
                    sentimentVariantData = sentimentVariantDataMapper.invoke(
                        refreshedSentimentDetail,
                        setShowHardGate
                    )
                )
            }.orElseCompute {
                UIState.ServerError()
            }
        }
    }

    // Users with an entitlement are never gated; for NSE symbols the gate also depends on a feature flag.
    override suspend fun loadSentimentByName(symbolName: String): Boolean {
        // The entitlement check runs on both branches, but the flag is fetched only for an NSE
        // symbol without an entitlement. In that case the flag refresh's result is returned, so
        // true means gated. A non-NSE symbol without an entitlement returns true whatever the flag
        // holds.
        return if (generalUtilsV2.isNseSymbol(symbolName)) {
            val hasEntitlement = checkEntitlements()
            if (hasEntitlement) {
                false
            } else {
                fetchHardGateFlag()
            }
        } else {
            !checkEntitlements()
        }
    }

    /**
     * Sentiment and participation each get the eight-unit recent list, while message volume gets
     * the six-unit list without LAST_SCORE and FIFTEEN_MIN_AGO. Each builder call creates a new
     * list, so the two eight-unit lists are separate instances.
     */
    override suspend fun loadAllSentiment(): SentimentDomainV2 {
        return SentimentDomainV2(
            sentimentData = buildRecentPeriodUnits(),
            participationData = buildRecentPeriodUnits(),
            messageVolData = buildPeriodUnits()
        )
    }

    /**
     * Six units, ordered from the most recent period to the oldest.
     */
    private fun buildPeriodUnits(): List<SentimentUnitV2> {
        return arrayListOf(
            SentimentUnitV2(SentimentPeriodTime.ONE_DAY_AGO),
            SentimentUnitV2(SentimentPeriodTime.ONE_WEEK_AGO),
            SentimentUnitV2(SentimentPeriodTime.ONE_MONTH_AGO),
            SentimentUnitV2(SentimentPeriodTime.THREE_MONTH_AGO),
            SentimentUnitV2(SentimentPeriodTime.SIX_MONTH_AGO),
            SentimentUnitV2(SentimentPeriodTime.ONE_YEAR_AGO)
        )
    }

    private fun buildRecentPeriodUnits(): List<SentimentUnitV2> {
        val periods = arrayListOf(
            SentimentUnitV2(SentimentPeriodTime.LAST_SCORE),
            SentimentUnitV2(SentimentPeriodTime.FIFTEEN_MIN_AGO)
        )
        // Appending after the two recent entries keeps LAST_SCORE first and ONE_YEAR_AGO last,
        // giving eight units in total.
        periods.addAll(buildPeriodUnits())
        return periods
    }

    override fun getAnalyticsView(sentimentDomainV2Type: SentimentDomainV2Type): SentimentAnalyticsView {
        // The when has no else branch and covers all three types, so adding a new type value stops
        // this from compiling until it is mapped here.
        return when (sentimentDomainV2Type) {
            SentimentDomainV2Type.SENTIMENT -> SentimentAnalyticsView.SENTIMENT
            SentimentDomainV2Type.MESSAGE_VOLUME -> SentimentAnalyticsView.MESSAGE_VOLUME
            SentimentDomainV2Type.PARTICIPATION_RATIO -> SentimentAnalyticsView.PARTICIPATION_RATIO
        }
    }

    private suspend fun checkEntitlements() = entitlementsManager.hasAnyEntitlement()

    /**
     * Returns the result of refreshing the flag under a fixed key, and this is the only place that
     * key is used in this class.
     */
    private suspend fun fetchHardGateFlag(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag("core-1-2457-hard-gate-nse-sentiment-data")
    }

    companion object
}
