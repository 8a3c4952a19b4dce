/*
 * Wraps one non-null message; @Keep protects the class from shrinking.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class ErrorMessage(val message: String)
