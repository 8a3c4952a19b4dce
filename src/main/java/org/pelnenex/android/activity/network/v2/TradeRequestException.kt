/*
 * A TradeErrorException whose every argument has a default, so it can be thrown bare with code -1
 * and no URL.
 */
package org.pelnenex.android.activity.network.v2

import org.pelnenex.android.activity.network.v2.model.TradeErrorResponse

class TradeRequestException(
    httpErrorCode: Int = -1,
    errorUrl: String? = null,
    httpErrorMessage: String = "Trade Error",
    tradeErrorResponse: TradeErrorResponse? = null
) : TradeErrorException(
    httpErrorCode,
    errorUrl, httpErrorMessage, tradeErrorResponse
)
