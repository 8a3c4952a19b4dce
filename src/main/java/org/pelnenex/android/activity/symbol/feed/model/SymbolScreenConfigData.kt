/*
 * Collects symbol screen setup: feature flags, gating, last message filter, optional retained
 * chart settings, a mutable trending label and chart hiding.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings

data class SymbolScreenConfigData(
  val symbolScreenFeatureFlagData: SymbolScreenFeatureFlagData,
  val symbolScreenGatingData: SymbolScreenGatingData,
  val lastSelectedMessageFilter: Int,
  val retainedChartSettings: RetainedChartSettings?,
  var trendingLabel: String,
  val shouldHideChart : Boolean
)
