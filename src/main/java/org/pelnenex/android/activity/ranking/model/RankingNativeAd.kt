/*
 * Ranking row backed by a custom-format native ad, pairing stock display fields with ad data.
 */
package org.pelnenex.android.activity.ranking.model

import android.text.SpannableString
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

/**
 * Unlike RankUI, change is a plain String, and shouldNotDisplayAd can be flipped later.
 */
data class RankingNativeAd(
    val rank: Int,
    val symbolDomain: SymbolDomain,
    var change: String,
    var price: String,
    var priceFormatted: SpannableString?,
    val changeColor: Int,
    val redirectUrl: String?,
    var watchListDrawable: Int,
    val exchange: String?,
    val isCrypto: Boolean,
    var shouldNotDisplayAd: Boolean,
    val nativeFormatAd: NativeCustomFormatAd?
)
