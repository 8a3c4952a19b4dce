/*
 * Answers isSeparationEnabled by returning FeatureFlagManagerV2.refreshFeatureFlag for one fixed
 * key. It suspends for as long as that call does.
 */
package org.pelnenex.android.activity.taggedusers.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class TaggedUsersSeparationRepositoryImpl @Inject constructor(private val featureFlagManagerV2: FeatureFlagManagerV2) : TaggedUsersSeparationRepository {
    override suspend fun isSeparationEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(SEPARATION_FLAG_KEY)
    }

    companion object {
        /**
         * This same key is passed on every check.
         */
        private const val SEPARATION_FLAG_KEY = "growth-2564-separate-user-name-from-message-on-reply"
    }
}
