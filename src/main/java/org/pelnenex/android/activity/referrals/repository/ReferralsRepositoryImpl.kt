/*
 * Keeps the referrals-visited flag in shared preferences through SharedPreferenceHelper.
 */
package org.pelnenex.android.activity.referrals.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

class ReferralsRepositoryImpl @Inject constructor(private val sharedPreferenceHelper: SharedPreferenceHelper):ReferralsRepository {
    override suspend fun markReferralsVisited() {
        // The write and the read must use the same key, "referralsVisited", or reads will never
        // see this write.
        sharedPreferenceHelper.putBoolean("referralsVisited", true)
    }

    override suspend fun isReferralsVisited(): Boolean {
        return sharedPreferenceHelper.getBoolean("referralsVisited")
    }
}
