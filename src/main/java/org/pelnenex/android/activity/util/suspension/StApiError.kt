/*
 * Gson shape parsed from a 403 error body; any of its fields may be null.
 */
package org.pelnenex.android.activity.util.suspension

import androidx.annotation.Keep

@Keep
data class StApiError(val errors: List<Error>? = null,val response: Response? = null,val code: String? = null)
