/*
 * Defines how chart settings are stored and read back. One suspend call writes a settings row, and
 * the other returns the stored settings or null.
 */
package org.pelnenex.android.activity.ui.customviews.chart.repository

import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData

interface RetainedChartSettingsRepository {
    suspend fun storeRetainedChartSettings(settingsData: RetainedChartSettingsData)
    suspend fun retrieveRetainedChartSettings(): RetainedChartSettings?
}
