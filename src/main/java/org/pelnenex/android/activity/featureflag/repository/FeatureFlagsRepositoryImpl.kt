/*
 * Backs the repository with three remote services for flags, DAOs for stored flag values and
 * metadata, and shared preferences for the anonymous user id. Every method except the anonymous
 * fetch forwards to a single service or DAO call and returns its result unchanged. The anonymous
 * fetch reads the saved id, picks the service overload with or without that id, and saves the id
 * the server returns when none was stored before.
 */
package org.pelnenex.android.activity.featureflag.repository

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.data.AnonymousUserFeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureFlagData
import org.pelnenex.android.activity.featureflag.data.FeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureMetaData
import org.pelnenex.android.activity.featureflag.model.FeatureFlagApiResponseV2
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest
import org.pelnenex.android.activity.featureflag.service.AnonymousFeatureFlagService
import org.pelnenex.android.activity.featureflag.service.FeatureFlagsService
import org.pelnenex.android.activity.featureflag.service.LegacyFeatureFlagsService

class FeatureFlagsRepositoryImpl(
    private val legacyFeatureFlagsService: LegacyFeatureFlagsService,
    private val featureFlagsService: FeatureFlagsService,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagsDataDao: FeatureFlagsDataDao,
    private val featureMetaDataDao: FeatureMetaDataDao,
    private val anonymousFeatureFlagService: AnonymousFeatureFlagService
) : FeatureFlagsRepository {
    override suspend fun saveFeatureMetaData(featureMetaData: FeatureMetaData) {
        featureMetaDataDao.insertFeatureMetaData(featureMetaData)
    }

    override suspend fun getStoredFeatureFlag(featureFlagName: String): Boolean? {
        return featureFlagsDataDao.getFeatureFlagByName(featureFlagName)
    }

    override suspend fun getAllStoredFeatureFlags(): List<FeatureFlagData> {
        return featureFlagsDataDao.getAllFeatureFlags()
    }

    override suspend fun getFeatureMetaData(featureFlagName: String): FeatureMetaData? {
        return featureMetaDataDao.getFeatureMetaDataByName(featureFlagName)
    }

    override suspend fun getAllFeatureMetaData(): List<FeatureMetaData> {
        return featureMetaDataDao.getAllFeatureMetaData()
    }

    override suspend fun saveFeatureFlag(featureFlagName: String, value: Boolean) {
        // Wraps the name and value in a FeatureFlagData row; how an existing row with the same
        // name is handled is left to the DAO.
        featureFlagsDataDao.insertFeatureFlag(FeatureFlagData(featureFlagName, value))
    }

    override suspend fun getAnonymousFeatureFlags(): AnonymousUserFeatureFlagResponse? {
        var response: AnonymousUserFeatureFlagResponse?
        val storedAnonymousUserId = sharedPreferenceHelper.getString("anonymous_user")
        if (storedAnonymousUserId == null) {
            response = anonymousFeatureFlagService.getAnonymousUserFeatureFlags()
        } else {
            response = anonymousFeatureFlagService.getAnonymousUserFeatureFlags(storedAnonymousUserId)
        }
        // Persist the id handed out by the server the first time only
        if (response != null && storedAnonymousUserId == null) {
            response.anonymousUserId?.let {
                sharedPreferenceHelper.putString("anonymous_user", it)
            }
        }

        return response
    }

    override suspend fun getFeatureFlags(request: FeatureFlagRequest): FeatureFlagApiResponseV2? {
        return featureFlagsService.getFeatureFlags(request = request)
    }

    override suspend fun getLegacyFeatureFlags(version: String): FeatureFlagResponse? {
        return legacyFeatureFlagsService.getLegacyFeatureFlags(version = version)
    }
}
