/*
 * Loads earnings for one symbol from the repository, turns them into banners and history lists
 * with the mapper, and keeps the results in mutable fields. fetchEarningsForSymbol runs
 * loadEarnings inside the network state handler and fills those fields. fetchEarningsForTab only
 * reads them, so before a successful load it returns null banners, empty lists and null
 * latestData. A banner's heading depends on whether the earnings are upcoming or already reported.
 * Only an upcoming quarterly banner gets a call date and market-time icon.
 */
package org.pelnenex.android.activity.symbol.earnings.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.earnings.mapper.EarningsMapper
import org.pelnenex.android.activity.symbol.earnings.model.EarningsBanner
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCall
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCallTime
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCoreData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain
import org.pelnenex.android.activity.symbol.earnings.model.EarningsTime
import org.pelnenex.android.activity.symbol.earnings.repository.EarningsRepository
import org.pelnenex.android.activity.symbol.earnings.uistate.EarningsUiState
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

class EarningsUseCaseImpl @Inject constructor(
    private val earningsRepository: EarningsRepository,
    private val earningsMapper: EarningsMapper,
    private val networkStateHandler: NetworkStateHandler
) : EarningsUseCase {

    /**
     * These fields are written only by loadEarnings and read by both fetch methods, so a tab
     * switch reuses the last loaded symbol's data without another fetch.
     */
    private var quarterlyBanner: EarningsBanner? = null
    private var annualBanner: EarningsBanner? = null
    private var latestData: EarningsLatestDataDomain? = null
    private var quarterlyList: List<EarningsDisplayData> = emptyList()
    private var annualList: List<EarningsDisplayData> = emptyList()

    companion object {
        private val EARNINGS_IC_AFTER: Int = R.drawable.icon_t_two
        private val EARNINGS_IC_BEFORE: Int = R.drawable.icon_t_one
        private val EARNINGS_BANNER_HEADING_TEXT: Int = R.string.earnings_data_earnings_header
        private val EARNINGS_UPCOMING_BANNER_HEADING_TEXT: Int = R.string.earnings_data_upcoming_earnings_header
    }

    /**
     * Any index other than 0 or 1 gives EarningsFailure; both tabs share the same latestData.
     */
    override suspend fun fetchEarningsForTab(selectedTab: Int): EarningsUiState {
        // 0 = quarterly tab, 1 = annual tab
        return when (selectedTab) {
            0 -> EarningsUiState.EarningsTabChangeUiState(
                quarterlyBanner,
                quarterlyList,
                latestData
            )
            1 -> EarningsUiState.EarningsTabChangeUiState(
                annualBanner,
                annualList,
                latestData
            )
            else -> EarningsUiState.EarningsFailure
        }
    }

    /**
     * This method will be responsible for fetching earnings data from server.
     * It will map server objects to display data and return UiState.
     *
     * @param symbolMic symbol to fetch earnings for.
     * @return UiState can be success, failure or error.
     */
    override suspend fun fetchEarningsForSymbol(symbolMic: String?): UIState {

        // state stays null when symbolMic is null or loadEarnings returns null, and orElseCompute
        // then falls back to EarningsFailure.
        return networkStateHandler.doGetData {
            var state: EarningsUiState? = null
            symbolMic?.let {
                state = loadEarnings(it)
            }
            state.orElseCompute { EarningsUiState.EarningsFailure }
        }
    }

    /**
     * Returning null here, when the repository gives nothing or no eps, leaves every cached field
     * as it was and becomes EarningsFailure in the caller.
     */
    private suspend fun loadEarnings(symbolMic: String): EarningsUiState? {
        val usaEarnings = earningsRepository.getEarnings(symbolMic)
        val eps = usaEarnings?.eps
            ?: return null

        // latestData is stored before the failure check below, so it is updated even when this
        // load then reports EarningsFailure.
        latestData = earningsMapper.mapEarningsLatestData(usaEarnings.latestData, symbolMic)

        // When currentEarnings is present, both banners are rebuilt from the same earningsCall,
        // and only the quarterly one can get a call time.
        eps.currentEarnings?.let { currentEarnings ->
            with(usaEarnings) {
                quarterlyBanner = getBannerDisplayData(
                    currentEarnings.quarterly,
                    earningsCall,
                    true,
                    symbolMic
                )
                annualBanner = getBannerDisplayData(
                    currentEarnings.annual,
                    earningsCall,
                    false,
                    symbolMic
                )
            }
        } ?: run {
            // Without current earnings, failure happens only if both histories are null or empty.
            // For example, an empty quarterly list with two annual entries goes on to build the
            // lists, and the banners keep their earlier values.
            if (eps.quarterlyEarnings.isNullOrEmpty() && eps.annualEarnings.isNullOrEmpty()) {
                return EarningsUiState.EarningsFailure
            }
        }

        quarterlyList =
            earningsMapper.getEarningsHistoryList(eps.quarterlyEarnings, symbolMic, true)
        annualList =
            earningsMapper.getEarningsHistoryList(eps.annualEarnings, symbolMic, false)


        // The success state always carries the quarterly banner and list, matching tab 0.
        return EarningsUiState.EarningsSuccessUiState(quarterlyBanner, quarterlyList, latestData)
    }

    /**
     * @param preEarnings : either quarterly or annual
     * @param isQuarterly : whether the earnings is quarterly or not.
     * @return [EarningsBanner] which contains list items for banner & banner icon and heading text
     * - While making banner, this method is also checking if it needs to show heading text as
     * "Upcoming earnings" or "Earnings". The difference is upcoming earnings has no actual amount and
     * stale as "false".
     */
    private suspend fun getBannerDisplayData(
        preEarnings: EarningsCoreData?,
        earningsCall: EarningsCall?,
        isQuarterly: Boolean,
        symbolMic: String
    ): EarningsBanner? {

        return preEarnings?.let {
            // stale is compared with false rather than tested directly, so a null stale counts as
            // not upcoming. For example, actual null with stale null gives the plain "Earnings"
            // heading.
            val isUpcoming = preEarnings.actual == null && preEarnings.stale == false
            val earningsDisplayData = earningsMapper.mapEarningsCoreData(it, isQuarterly, symbolMic)

            val headingText = if (isUpcoming) EARNINGS_UPCOMING_BANNER_HEADING_TEXT else EARNINGS_BANNER_HEADING_TEXT
            EarningsBanner(
                earningsDisplayData,
                headingText,
                buildEarningsTime(earningsCall, isUpcoming, isQuarterly)
            )
        }.orElseCompute { null }
    }

    private fun buildEarningsTime(
        earningsCall: EarningsCall?,
        isUpcoming: Boolean,
        isQuarterly: Boolean
    ): EarningsTime? {
        // A null call, or any case other than upcoming quarterly earnings, yields no EarningsTime.
        return earningsCall?.let { call ->
            if(isUpcoming && isQuarterly) {
                EarningsTime(
                    dateToDisplay = DateUtils.formatOrdinalDate(call.callDate),
                    prePostMarketIcon = getCallTimeIconRes(callTime = call.callTime),
                    earningsCallTime = call.callTime
                )
            } else {
                null
            }
        }.orElseCompute { null }
    }

    /**
     * A null call time or any value other than the two market times gives no icon, while callTime
     * itself is still passed through unchanged.
     */
    private fun getCallTimeIconRes(callTime: EarningsCallTime?): Int? {
        return when (callTime) {
            EarningsCallTime.BEFORE_MARKET -> EARNINGS_IC_BEFORE
            EarningsCallTime.AFTER_MARKET -> EARNINGS_IC_AFTER
            else -> null
        }
    }
}
