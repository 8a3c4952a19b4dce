package org.pelnenex.android.activity.symbol.fundamentals.data

/**
 * One label/value row of the fundamentals and contract-specs lists; a price row also carries its
 * formatted spannable, shown in place of the plain value.
 */
data class FundamentalItem(
    val label: String,
    val value: String,
    val spannable: CharSequence? = null
)
