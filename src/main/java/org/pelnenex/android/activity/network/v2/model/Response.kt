/*
 * Model holding a single numeric status, nested inside STApiErrorResponse.
 */
package org.pelnenex.android.activity.network.v2.model

import androidx.annotation.Keep

@Keep
data class Response (val status : Long)
