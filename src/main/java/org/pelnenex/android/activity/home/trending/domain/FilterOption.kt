/*
 * Lists the trending filter choices, each pairing a lowercase key with a label string resource.
 */
package org.pelnenex.android.activity.home.trending.domain

import org.pelnenex.android.R

enum class FilterOption(val filterName: String, val displayResId: Int) {
    ALL("all", R.string.trending_all_filter),
    EQUITIES("equities", R.string.trending_equities_filter),
    CRYPTO("crypto", R.string.trending_crypto_filter);
}
