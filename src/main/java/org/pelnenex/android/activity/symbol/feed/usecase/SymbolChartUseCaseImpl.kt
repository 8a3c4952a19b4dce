/*
 * Builds the chart UI state for a symbol. It requests price points and, for symbols that
 * generalUtilsV2.isXSymbol accepts, market-cap points, with both requests in flight at once. The
 * repository returns raw DTOs and the hours-toggle flag, and the mapper turns them into domain
 * points and x-axis labels inside one ChartDataDomain. The whole block runs through the network
 * state handler, whose onError here returns SymbolChartDataEmpty. A failed price request also ends
 * in the empty state, while a failed market-cap request only leaves marketCapPointsDomain null.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolChartMapper
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MarketCapChartDTO
import org.pelnenex.android.activity.symbol.feed.model.MarketCapPointsDomain
import org.pelnenex.android.activity.symbol.feed.repository.SymbolChartRepository
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolChartUiState
import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Holds no state of its own beyond the injected collaborators, so each fetchChart call is
 * independent of earlier ones.
 */
class SymbolChartUseCaseImpl @Inject constructor(
  private val symbolChartRepository: SymbolChartRepository,
  private val networkStateHandler: NetworkStateHandler,
  private val symbolChartMapper: SymbolChartMapper,
  private val generalUtilsV2: GeneralUtilsV2,
  private val symbolUtilsV2: SymbolUtilsV2
) : SymbolChartUseCase {

  companion object {
    /**
     * Used only to log price-request failures; market-cap failures are dropped without a log
     * entry.
     */
    private const val TAG = "SymbolChartUseCase"
  }

  /**
   * The result is SymbolChartDataSuccess only when the price request returns a non-null DTO;
   * otherwise it is SymbolChartDataEmpty.
   */
  override suspend fun fetchChart(
    symbol: String,
    period: Period,
    region: SymbolRegion,
    quoteType: String,
    chartTimezone: ChartTimezone,
    isMarketHoursView: Boolean,
  ): UIState {
    // Any failure in the block is mapped to a UI state by the network state handler
    return networkStateHandler.doGetData(
      onError = { _ -> SymbolChartUiState.SymbolChartDataEmpty },
    ) { supervisorScope {
      val isXSymbol = generalUtilsV2.isXSymbol(symbol)
      val isChartHoursToggleEnabled = symbolChartRepository.isChartHoursToggleEnabled()

      // Both requests start before either is awaited, so they run concurrently. Each runs in its
      // own child of a supervisor scope, so an exception surfaces only at await, where it is caught below.
      val chartDataRequest =
        async(Dispatchers.Default) {
          val isSupportedRegion = symbolUtilsV2.isSupportedRegion(region, quoteType)
          // Example: for a supported region on ONE_DAY with the toggle enabled and
          // isMarketHoursView false, displayHours is false; for any other period or an unsupported
          // region it is null.
          val displayHours =
            if (isSupportedRegion && period == Period.ONE_DAY && isChartHoursToggleEnabled) {
              isMarketHoursView
            } else {
              null
            }
          // This flag is only ever true or null, never false.
          val tradingSession =
            if (isSupportedRegion && period == Period.ONE_DAY) true else null

          symbolChartRepository.getChartPoints(symbol, period.value, displayHours, tradingSession)
        }

      val marketCapData: Deferred<MarketCapChartDTO?> =
        async(Dispatchers.Default) {
          // Non-X symbols skip the market-cap call and resolve to null without a network request.
          if (!isXSymbol) return@async null
          symbolChartRepository.getMarketCapChart(symbol, period.value)
        }

      // Always try to get the chart data
      val chartDto: ChartDataResponseDTO? =
        try {
          chartDataRequest.await()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          Timber.tag(TAG).e(e)
          null
        }

      val marketCapDto: MarketCapChartDTO? =
        try {
          marketCapData.await()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          // A market-cap failure only removes the market-cap series and does not affect the price
          // chart.
          null
        }

      // Stays null when there is no DTO or the DTO has no data.
      val transformedMarketCap: MarketCapPointsDomain? =
        marketCapDto
          ?.data
          ?.let { symbolChartMapper.formatChartData(it, period) }
          .orElseCompute { null }

      // Process chart data if available
      val processedData: SymbolChartUiState.SymbolChartDataSuccess? = if (chartDto != null) {
        val domainChartPoints = symbolChartMapper.toChartPoints(chartDto, symbol, period)
        val isXSymbol = generalUtilsV2.isXSymbol(symbol)
        // Every non-EQUITY quote is shown in LOCAL time, whatever timezone the caller asked for.
        val resolvedTimezone =
          if (quoteType != "EQUITY") {
            ChartTimezone.LOCAL
          } else {
            chartTimezone
          }

        val currencyCode = chartDto.currencyCode

        // Market-time labels exist only for EQUITY quotes. For ONE_DAY they come from the
        // response's time range and point count. For other periods each point's endTimeBE is
        // labelled, and points without one are skipped.
        val mappedDateToLabels: List<String>? =
          if (quoteType == "EQUITY") {
            if (period == Period.ONE_DAY) {
              symbolChartMapper.fetchChartForRange(
                timeRange = chartDto.timeRange,
                count = chartDto.size,
                timeLocation = chartDto.timeLocation,
                chartTimezone = ChartTimezone.MARKET,
              )
            } else {
              domainChartPoints.mapNotNull { it.endTimeBE }.let {
                symbolChartMapper.mapDatesToLabels(
                  listOfDates = it,
                  period = period,
                  timeLocation = chartDto.timeLocation,
                  chartTimezone =
                    if (isXSymbol) {
                      ChartTimezone.LOCAL
                    } else {
                      ChartTimezone.MARKET
                    },
                )
              }
            }
          } else {
            null
          }

        // Local labels are built for every quote type. For ONE_DAY they differ from the market
        // labels only in the LOCAL timezone; for other periods the arguments match the
        // market-label call.
        val localTimeXLabel: List<String>? =
          if (period == Period.ONE_DAY) {
            symbolChartMapper.fetchChartForRange(
              timeRange = chartDto.timeRange,
              count = chartDto.size,
              timeLocation = chartDto.timeLocation,
              chartTimezone = ChartTimezone.LOCAL,
            )
          } else {
            domainChartPoints.mapNotNull { it.endTimeBE }.let {
              symbolChartMapper.mapDatesToLabels(
                listOfDates = it,
                period = period,
                timeLocation = chartDto.timeLocation,
                chartTimezone =
                  if (isXSymbol) {
                    ChartTimezone.LOCAL
                  } else {
                    ChartTimezone.MARKET
                  },
              )
            }
          }

        // When size is missing, totalDataPointsCount falls back to 0. isLateStart is read from the
        // response only for one-day charts of non-X symbols and is false in every other case.
        SymbolChartUiState.SymbolChartDataSuccess(
          ChartDataDomain(
            chartPricePoints = domainChartPoints,
            marketCapPointsDomain = transformedMarketCap,
            isCryptoSymbol = isXSymbol,
            region = region,
            currencyCode = currencyCode,
            intradayChartXAxisLabelsMarket = mappedDateToLabels,
            intradayChartXAxisLabelsLocal = localTimeXLabel,
            totalDataPointsCount = chartDto.size ?: 0,
            selectedChartTimezone = resolvedTimezone,
            isLateStart =
              if (period == Period.ONE_DAY && !isXSymbol) {
                chartDto.isLateStart ?: false
              } else {
                false
              },
          )
        )
      } else {
        null
      }

      // Return SymbolChartDataSuccess only if data is available, otherwise return SymbolChartDataEmpty
      processedData.orElseCompute { SymbolChartUiState.SymbolChartDataEmpty }
    } }
  }
}
