/*
 * Room entity for the retained_chart_settings table, keyed by an Int and holding one
 * RetainedChartSettings object per row.
 */
package org.pelnenex.android.activity.ui.customviews.chart.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "retained_chart_settings")
class RetainedChartSettingsData(@PrimaryKey val key: Int, val retainedChartSettings: RetainedChartSettings)
