/*
 * Holds boolean feature toggles for the symbol screen: tab state, trending and its ads, optimistic
 * posting, chat tab, topics, tooltip, chart hours.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class SymbolScreenFeatureFlagData(
  val isTabSaveStateEnabled: Boolean,
  val isTrendingTabEnabled: Boolean,
  val areAdsEnabledInTrending: Boolean,
  val isOptimisticPostingEnabled: Boolean,
  val isChatIconTabEnabled: Boolean,
  val isTopicsEnabled: Boolean,
  val canShowTopicsTooltip: Boolean,
  val isChartHoursFeatureEnabled: Boolean
)
