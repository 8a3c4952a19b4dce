/*
 * Error payload with nullable ErrorDetails, an optional status Response, and a code.
 */
package org.pelnenex.android.activity.network.v2.model

import androidx.annotation.Keep

@Keep
data class STApiErrorResponse (
  val errors : List<ErrorDetails>?,
  val response : Response? = null,
  val code: String? = null)
