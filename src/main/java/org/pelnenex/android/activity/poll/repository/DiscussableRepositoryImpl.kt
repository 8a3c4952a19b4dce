/*
 * Stores the three expanded flags as booleans through SharedPreferenceHelper, one key per flag.
 * Setters write straight through, and getters read with a default, so no write is needed before a
 * read. The earnings summary and poll flags fall back to the discussable flag, which itself
 * defaults to true.
 */
package org.pelnenex.android.activity.poll.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

class DiscussableRepositoryImpl @Inject constructor(private val sharedPreferenceHelper: SharedPreferenceHelper) :
    DiscussableRepository {

    companion object {
        /**
         * These strings are the stored keys, so renaming one leaves values saved under the old
         * name unread.
         */
        const val DISCUSSABLE_EXPANDED_KEY = "discussable_expanded_state"
        const val EARNING_SUMMERY_EXPANDED_KEY = "earnings_summery_expanded_state"
        const val POLL_EXPANDED_KEY = "poll_expanded_state"
    }

    override suspend fun setPollExpanded(isExpanded: Boolean) {
        sharedPreferenceHelper.putBoolean(POLL_EXPANDED_KEY, isExpanded)
    }


    override suspend fun setEarningsSummaryExpanded(isExpanded: Boolean) {
        sharedPreferenceHelper.putBoolean(EARNING_SUMMERY_EXPANDED_KEY, isExpanded)
    }

    override suspend fun setDiscussableExpanded(isExpanded: Boolean) {
        sharedPreferenceHelper.putBoolean(DISCUSSABLE_EXPANDED_KEY, isExpanded)
    }

    override suspend fun isDiscussableExpanded(): Boolean {
        // With nothing stored, the section reads as expanded.
        return sharedPreferenceHelper.getBooleanOrDefault(DISCUSSABLE_EXPANDED_KEY, true)
    }

    // Falls back to the shared discussable state when no specific value was stored
    override suspend fun isEarningsSummaryExpanded(): Boolean {
        return sharedPreferenceHelper.getBooleanOrDefault(
            EARNING_SUMMERY_EXPANDED_KEY,
            sharedPreferenceHelper.getBooleanOrDefault(DISCUSSABLE_EXPANDED_KEY, true)
        )
    }

    override suspend fun isPollExpanded(): Boolean {
        // Example: if the poll key was never written and the discussable flag is stored as false,
        // this returns false. Once setPollExpanded has run, the poll key's own value wins.
        return sharedPreferenceHelper.getBooleanOrDefault(
            POLL_EXPANDED_KEY,
            sharedPreferenceHelper.getBooleanOrDefault(DISCUSSABLE_EXPANDED_KEY, true)
        )
    }
}
