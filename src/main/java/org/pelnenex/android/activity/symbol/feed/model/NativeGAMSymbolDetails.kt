/*
 * Nullable industry, sector and instrument class that describe a symbol.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class NativeGAMSymbolDetails(
    val industry: String?,
    val sector: String?,
    val instrumentClass: String?,
)
