/*
 * Stores per-version check times in shared preferences and reads the update rules from a feature
 * flag that holds JSON text. Gson parses that text into InAppUpdateInfo, and every failure path
 * returns an empty list instead of throwing.
 */
package org.pelnenex.android.activity.applicationupdate.repository

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.applicationupdate.model.InAppUpdateInfo
import org.pelnenex.android.activity.applicationupdate.model.UpdateVersionInfo
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import timber.log.Timber

class InAppUpdateRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : InAppUpdateRepository {
    override suspend fun getLastCheckTime(versionCode: Long): Long {
        // The preference key is the decimal version code, so 1042 becomes "1042"; -1 means no time
        // was ever saved for that version.
        return sharedPreferenceHelper.getLong(versionCode.toString(), -1)
    }

    override suspend fun saveLastCheckTime(versionCode: Long, time: Long) {
        sharedPreferenceHelper.putLong(versionCode.toString(), time)
    }

    override suspend fun getInAppUpdateVersionData(): List<UpdateVersionInfo> {
        val jsonString = featureFlagManagerV2.getFeatureFlag("core1-4174-in-app-update")

        // A null or empty flag value means there are no update rules.
        if (jsonString.isNullOrEmpty()) {
            return emptyList()
        }

        return try {
            val gson = Gson()
            val inAppUpdateInfo = gson.fromJson(jsonString, InAppUpdateInfo::class.java)
            // A payload without an updates field gives an empty list.
            inAppUpdateInfo.updates ?: emptyList()
        } catch (e: Exception) {
            Timber.tag("InAppUpdate").e(e)
            emptyList()
        }
    }
}
