/*
 * Reads the edge avatar flag on every call by passing a fixed key to the injected manager's
 * refreshFeatureFlag and returning its Boolean result.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class EdgeAvatarFeatureFlagRepositoryImpl @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : EdgeAvatarFeatureFlagRepository {

    override suspend fun isEdgeAvatarEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag("core-1-3329-is-edge-avatar-enabled")

    companion object
}
