/*
 * Declares a database contract of four getter methods, each returning one DAO, so callers can
 * reach UserV2Dao, FeatureFlagsDataDao, RetainedChartSettingsDataDao and FeatureMetaDataDao
 * through a single interface type.
 */
package org.pelnenex.android.activity.common.persistence.room

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao

interface ISTDatabase {

    fun getUserV2Dao(): UserV2Dao

    fun getFeatureFlagsDataDao(): FeatureFlagsDataDao

    fun getRetainedChartSettingsDataDao(): RetainedChartSettingsDataDao

    fun getFeatureMetaDataDao(): FeatureMetaDataDao
}
