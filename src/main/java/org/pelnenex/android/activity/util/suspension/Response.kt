/*
 * Gson-mapped response part carrying a numeric status from an error body.
 */
package org.pelnenex.android.activity.util.suspension

import androidx.annotation.Keep

@Keep
data class Response(val status:Long)
