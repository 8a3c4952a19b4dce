/*
 * Bundles symbol details and a fundamentals response for targeting; either may be null.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2

data class SymbolNativeGAMTargetingParams(
  val nativeGAMSymbolDetails: NativeGAMSymbolDetails?,
  val fundamentalsResponse: FundamentalsResponseV2?
)
