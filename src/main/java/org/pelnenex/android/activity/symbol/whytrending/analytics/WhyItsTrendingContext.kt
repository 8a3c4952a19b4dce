/*
 * Maps each context to the lowercase string sent as an analytics value.
 */
package org.pelnenex.android.activity.symbol.whytrending.analytics

enum class WhyItsTrendingContext(val value :String) {
    VIEW_ALL_TRENDING("view_all_trending"),
    SHARE_YOUR_THOUGHTS("share_your_thoughts")
}
