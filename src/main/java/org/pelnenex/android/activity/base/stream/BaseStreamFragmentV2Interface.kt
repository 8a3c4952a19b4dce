/*
 * Declares what a stream fragment exposes to shared feed code: its Fragment, an optional adapter
 * and symbol, and an analytics location.
 */
package org.pelnenex.android.activity.base.stream

import androidx.fragment.app.Fragment
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

interface BaseStreamFragmentV2Interface {

    val fragment: Fragment

    val streamAdapter: StreamAdapterV2?

    val streamSymbol: String?

    val analyticsLocation: SymbolFeedAnalyticsLocation

    /**
     * Defaults to the first page.
     */
    val pageIndex: Int
        get() = 0
}
