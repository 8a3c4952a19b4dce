/*
 * Pairs an earnings summary with an isExpanded flag that can change in place.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain

data class SymbolEarningsSummaryDomain(
  val earningsSummarySymbolDomain: EarningsSummarySymbolDomain,
  var isExpanded: Boolean
)
