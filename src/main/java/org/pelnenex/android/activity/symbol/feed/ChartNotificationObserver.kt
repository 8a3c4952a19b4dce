package org.pelnenex.android.activity.symbol.feed

internal suspend fun observeChartNotifications(fragment: SymbolFeedsFragmentV4) {
    // Uses the same socket object as message observing, through its chart notification flow.
    fragment.stSocketV3.getChartNotificationFlow().collect(ChartNotificationCollector(fragment))
}
