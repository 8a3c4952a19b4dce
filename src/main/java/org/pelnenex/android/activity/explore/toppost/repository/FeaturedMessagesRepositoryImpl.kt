/*
 * Fulfils the repository by handing the fetch straight to the network message interface and the
 * poll API check to the feature flag manager, with no caching or mapping in between.
 */
package org.pelnenex.android.activity.explore.toppost.repository

import javax.inject.Inject
import org.pelnenex.android.activity.explore.toppost.dto.FeaturedMessagesResponse
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.interfaces.MessageInterface

class FeaturedMessagesRepositoryImpl @Inject constructor(
    private val messageInterface: MessageInterface,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : FeaturedMessagesRepository {

    companion object {
        /**
         * Must match the key configured on the flag service exactly.
         */
        private const val POLL_API_FEATURE_FLAG_KEY = "GROWTH-4321-use-poll-api-for-top-discussion"
    }

    override suspend fun getFeaturedMessages(regions: String): FeaturedMessagesResponse? {
        // regions is passed on unchanged; there is no try/catch here, so network exceptions reach
        // the caller.
        return messageInterface.getFeaturedMessages(regions)
    }

    override suspend fun isPollApiEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(POLL_API_FEATURE_FLAG_KEY)
    }
}
