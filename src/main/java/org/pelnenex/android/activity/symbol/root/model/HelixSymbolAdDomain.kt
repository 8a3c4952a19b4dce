/*
 * Ad entry for one symbol: a URL, and title and subtitle given as string resource IDs.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.StringRes

data class HelixSymbolAdDomain (
    val symbolName: String,
    @StringRes
    val titleRef: Int,
    val url: String,
    @StringRes
    val subTitleRef: Int
)
