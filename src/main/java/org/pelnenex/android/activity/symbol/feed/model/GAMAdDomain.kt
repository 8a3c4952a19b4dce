/*
 * Pairs an Ad Manager ad unit id with a prebuilt request; the disclaimer defaults to off.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.google.android.gms.ads.admanager.AdManagerAdRequest

data class GAMAdDomain(
    val adUnitId: String,
    val adManagerAdRequest: AdManagerAdRequest,
    val shouldShowAdDisclaimer: Boolean = false,
    val symbolName: String?
)
