package org.pelnenex.android.activity.common.model

import androidx.annotation.Keep

/**
 * String response class
 */
@Keep
data class Response(val status : String)
