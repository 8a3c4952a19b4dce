/*
 * Forwards both calls unchanged to the injected repository, with no added logic. A null read
 * result, and any exception raised by storage, reach the caller as they are.
 */
package org.pelnenex.android.activity.ui.customviews.chart.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettingsData
import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepository

class RetainedChartSettingsUseCaseImpl @Inject constructor(
    private val repository: RetainedChartSettingsRepository
) : RetainedChartSettingsUseCase {

    override suspend fun retrieveRetainedChartSettings(): RetainedChartSettings?  {
        return repository.retrieveRetainedChartSettings()
    }

    override suspend fun storeRetainedChartSettings(settingsData: RetainedChartSettingsData) {
        repository.storeRetainedChartSettings(settingsData)
    }

}
