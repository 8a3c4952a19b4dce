/*
 * Enumerates fundamentals quick-stat kinds, each bound through labelRes to the string resource id
 * of its label.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.StringRes
import org.pelnenex.android.R

enum class SymbolFundamentalsQuickStatType(@StringRes val labelRes: Int) {
  MARKET_CAP(R.string.market_cap),
  VOLUME(R.string.volume),
  FIFTY_TWO_WEEK_HIGH(R.string.title_yearly_high),
  FIFTY_TWO_WEEK_LOW(R.string.title_yearly_low),
  EXCHANGE(R.string.desc_exchange)
}
