package org.pelnenex.android.activity.priceprediction.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.repository.MarketTimingRepository
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionUIState
import org.pelnenex.android.activity.priceprediction.mapper.PricePredictionMapper
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Implementation of [PricePredictionUseCase] that handles price prediction business logic.
 *
 * This use case orchestrates between feature flags, repositories, and mappers to:
 * - Check feature flag status for price prediction
 * - Validate security symbols
 * - Fetch quote and market calendar data
 * - Transform data into domain models
 *
 * @param networkStateHandler Handles network operations and error state mapping
 * @param quoteRepository Retrieves security quote information
 * @param marketTimingRepository Fetches market calendar data
 * @param genUtilsV2 Utility functions for symbol classification
 * @param pricePredictionMapper Transforms API responses to domain models
 * @param featureFlagManagerV2 Checks feature flag status
 */
class PricePredictionUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val quoteRepository: QuoteRepository,
    private val marketTimingRepository: MarketTimingRepository,
    private val genUtilsV2: GeneralUtilsV2,
    private val pricePredictionMapper: PricePredictionMapper,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : PricePredictionUseCase {
    /**
     * Checks if the create price prediction feature flag is enabled.
     *
     * @return the feature flag state reported by [featureFlagManagerV2]
     */
    override suspend fun isCreatePricePredictionEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("GROWTH-1833-create-price-prediction")

    /**
     * Validates a security and fetches its details including market calendar information.
     *
     * Process flow:
     * 1. Strip the leading "$" symbol if present
     * 2. Fetch symbol quote from repository
     * 3. Validate response (check for server errors, empty data, or invalid quote type)
     * 4. If valid, fetch market timing/calendar data
     *
     * @param security The ticker symbol to validate (e.g., "AAPL", "$TSLA")
     * @param region Optional region code
     * @return UIState containing either success with calendar details or failure with appropriate state
     */
    override suspend fun validateSecurityAndFetchDetails(
        security: String,
        region: String?,
    ): UIState =
        networkStateHandler.doGetData({ UIState.Error(it) }) {
            // Only one leading "$" is removed, so "$TSLA" becomes "TSLA". The stripped name is
            // both the request symbol and the key read from the response map.
            val securityName = security.removePrefix("$")
            val response = quoteRepository.getSymbolsQuotePrice(securityName) as? Map<String, SymbolQuoteV2PriceDTO>
            val dto = response?.get(securityName)
            // A null or empty response is reported as a server error, not a validation failure.
            if (response.isNullOrEmpty()) {
                UIState.ServerError()
            } else if (dto == null) {
                UIState.ServerError()
            } else {
                val quoteType = dto.quoteType

                // A quote with no type means the symbol was not recognised, which is a validation
                // failure rather than a server error.
                if (quoteType.isNullOrEmpty()) {
                    PricePredictionUIState.SecurityValidationFailure
                } else {
                    // The match ignores case, so "error" and "ERROR" both fail validation.
                    if (quoteType.contains("Error", ignoreCase = true)) {
                        PricePredictionUIState.SecurityValidationFailure
                    } else {
                        getMarketTimeForValidStock(dto)
                    }
                }
            }
        }

    /**
     * Fetches market calendar data for a valid security.
     *
     * Determines the security's region based on the symbol:
     * - NSE symbols use region "IN"
     * - X symbols use region "X" and are mapped without a market calendar
     * - All other symbols default to region "US"
     *
     * @param dto The symbol quote data transfer object containing symbol and quote type information
     * @return UIState with [PricePredictionUIState.SecurityValidationSuccessWithCalendar], a validation
     * failure, or a server error when no calendar is available
     */
    private suspend fun getMarketTimeForValidStock(dto: SymbolQuoteV2PriceDTO): UIState =
        networkStateHandler.doGetData({ UIState.Error(it) }) {
            val symbol = dto.symbol

            // Determine security region based on symbol format
            val securityRegion =
                when {
                    // NSE is checked before X, so a symbol matching both gets "IN". A null symbol
                    // is checked as an empty string.
                    genUtilsV2.isNseSymbol(symbol.orEmpty()) -> "IN"

                    genUtilsV2.isXSymbol(symbol.orEmpty()) -> "X"

                    else -> "US"
                }
            // X symbols skip the calendar request and map with a null calendar.
            if (securityRegion == "X") {
                val priceData =
                    pricePredictionMapper.mapCalendarDataToPricePredictionDomain(
                        dto,
                        securityRegion,
                        null,
                    )
                // The mapper result is wrapped unchecked, so this branch never yields a validation
                // failure.
                PricePredictionUIState.SecurityValidationSuccessWithCalendar(priceData)
            } else {
                // A missing calendar gives a server error. A calendar that the mapper turns into
                // null gives a validation failure.
                marketTimingRepository.getClosedMarketCalendar(securityRegion)?.let { calendarData ->
                    pricePredictionMapper
                        .mapCalendarDataToPricePredictionDomain(
                            dto,
                            securityRegion,
                            calendarData,
                        )?.let { PricePredictionUIState.SecurityValidationSuccessWithCalendar(it) }
                        .orElseCompute { PricePredictionUIState.SecurityValidationFailure }
                } ?: UIState.ServerError()
            }
        }

    companion object
}
