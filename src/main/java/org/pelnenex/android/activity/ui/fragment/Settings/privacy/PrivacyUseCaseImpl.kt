/*
 * Builds the privacy menu entries. The privacy policy entry always comes first, and the ad
 * preferences entry is added second only when refreshing the feature flag returns true.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy

import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class PrivacyUseCaseImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : PrivacyUseCase {

    companion object {
        private const val FEATURE_FLAG = "core-1-2485-enable-one-trust-cmp-android"
    }

    override suspend fun getPrivacyList(): List<Int> {
        val privacyList = mutableListOf<Int>()
        privacyList.add(R.string.privacy_policy)

        if (featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG)) {
            privacyList.add(R.string.ad_preferences)
        }

        // toList returns a read-only copy, so callers cannot change the builder list.
        return privacyList.toList()
    }
}
