package org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.ISTDatabase
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

/**
 * Clears what the signed-in user left on the device: the "prefs" file and the Room tables.
 */
class LocalStorageRepositoryImpl @Inject constructor(
    private val helper: SharedPreferenceHelper,
    private val st: ISTDatabase
) : LocalStorageRepository {

    override fun clearSharedPreferences() {
        helper.clear()
    }

    override suspend fun clearDatabase() {
        st.getUserV2Dao().deleteAll()
        st.getFeatureFlagsDataDao().clearFeatureFlagsData()
        st.getFeatureMetaDataDao().clearFeatureMetaData()
    }
}
