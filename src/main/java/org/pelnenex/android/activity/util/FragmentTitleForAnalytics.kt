/*
 * Pairs fragment identifiers with title strings used for analytics.
 */
package org.pelnenex.android.activity.util

enum class FragmentTitleForAnalytics(val value: String) {
    SYMBOl_FEEDS_FRAGMENT("SymbolFeedsFragment"),
    BASE_STREAM_FRAGMENT("BaseStreamFragment")
}
