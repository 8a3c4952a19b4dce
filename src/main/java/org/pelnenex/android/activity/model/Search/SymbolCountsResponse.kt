/*
 * Holds one count entry whose date, count and display date are all nullable strings.
 */
package org.pelnenex.android.activity.model.Search

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class SymbolCountsResponse(
        @JvmField
        var date: String? = null,
        @JvmField
        var count: String? = null,
        @JvmField
        var displayDate: String? = null
)
