/*
 * Describes one share option row by three Int values; the icon tint is null when none is given.
 */
package org.pelnenex.android.activity.symbol.root.news.share

data class ShareNewsAdapterAttributes(
    val name: Int,
    val rightIcon: Int,
    val rightIconTint: Int? = null
)
