/*
 * Error payload holding only a nullable list of ErrorDetails.
 */
package org.pelnenex.android.activity.network.v2.model

import androidx.annotation.Keep

@Keep
data class TradeErrorResponse(val errors : List<ErrorDetails>?)
