/*
 * Declares the use-case layer for saving and loading chart settings, with the same two suspend
 * calls as the repository contract.
 */
package org.pelnenex.android.activity.ui.customviews.chart.usecase

import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData

interface RetainedChartSettingsUseCase {
    suspend fun storeRetainedChartSettings(settingsData: RetainedChartSettingsData)
    suspend fun retrieveRetainedChartSettings(): RetainedChartSettings?
}
