/*
 * Holds symbol screen gating, whose single flag says whether sentiment should be gated.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class SymbolScreenGatingData(
  val shouldGateSentiment: Boolean
)
