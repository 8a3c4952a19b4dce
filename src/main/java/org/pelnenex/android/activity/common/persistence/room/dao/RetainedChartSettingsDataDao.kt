/*
 * Suspending Room DAO that stores the retained chart settings and reads them back as a nullable
 * result.
 */
package org.pelnenex.android.activity.common.persistence.room.dao

import androidx.room.Dao
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData

@Dao
interface RetainedChartSettingsDataDao {
    suspend fun insertRetainedChartSettings(settingsData: RetainedChartSettingsData)
    suspend fun getRetainedChartSettings(): RetainedChartSettingsData?
}
