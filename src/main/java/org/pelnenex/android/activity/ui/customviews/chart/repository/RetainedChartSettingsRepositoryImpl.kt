/*
 * Implements that storage over a Room DAO. Writes pass the row straight to the DAO, and reads
 * unwrap the settings from whatever row the DAO returns.
 */
package org.pelnenex.android.activity.ui.customviews.chart.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData

class RetainedChartSettingsRepositoryImpl @Inject constructor(private val retainedChartSettingsDao: RetainedChartSettingsDataDao): RetainedChartSettingsRepository {

    override suspend fun storeRetainedChartSettings(settingsData: RetainedChartSettingsData) {
        retainedChartSettingsDao.insertRetainedChartSettings(settingsData)
    }

    /**
     * Returns null when the DAO returns no row. Otherwise only the row's retainedChartSettings
     * value is handed up, so callers never see the row wrapper.
     */
    override suspend fun retrieveRetainedChartSettings(): RetainedChartSettings? {
        return retainedChartSettingsDao.getRetainedChartSettings()?.retainedChartSettings
    }


}
