/*
 * Carries trade error details as an IOException, not an ApiException, so mapThrowableToUiState
 * leaves it to onError and skips analytics.
 */
package org.pelnenex.android.activity.network.v2

import java.io.IOException

import org.pelnenex.android.activity.network.v2.model.TradeErrorResponse

open class TradeErrorException(
    private val httpErrorCode: Int,
    private val errorUrl: String?,
    private val httpErrorMessage: String?,
    private val tradeErrorResponse: TradeErrorResponse?
) :
    IOException() {}
