package org.pelnenex.android.activity.priceprediction.usecase

import org.pelnenex.android.activity.common.UIState

/**
 * Callers branch on the concrete UIState they get back. The flag check returns the flag's state.
 */
interface PricePredictionUseCase {
    /**
     * Checks if the create price prediction feature flag is enabled.
     *
     * @return the feature flag state reported by the feature flag manager.
     */
    suspend fun isCreatePricePredictionEnabled(): Boolean

    /**
     * Validates a security/symbol and fetches its details including market timing.
     *
     * This method first validates that the security exists in the system, then retrieves its
     * market calendar information.
     *
     * @param security The symbol/ticker of the security to validate (e.g., "AAPL", "TSLA")
     * @param region Optional region code. Defaults to null.
     * @return UIState containing either:
     *         - [PricePredictionUIState.SecurityValidationSuccessWithCalendar] containing the calendar details
     *         - [PricePredictionUIState.SecurityValidationFailure] if validation fails
     *         - Error state for network or server errors
     */
    suspend fun validateSecurityAndFetchDetails(security: String, region: String? = null): UIState
}
