/*
 * Answers both flag checks by passing a fixed key to featureFlagManagerV2.refreshFeatureFlag and
 * returning its result unchanged. Click reports go straight to the Retrofit service, and the class
 * holds no state beyond its two injected collaborators.
 */
package org.pelnenex.android.activity.linkshort.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.model.GenericApiResponse
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.linkshort.model.LinkCLickedModel
import org.pelnenex.android.activity.linkshort.service.LinkShorteningApiService

/**
 * Repository implementation for link shortening operations
 */
class LinkShortRepositoryImpl @Inject constructor(
    private val linkShorteningApiService: LinkShorteningApiService,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : LinkShortRepository {

    override suspend fun isMparticleLinkShortEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(MPARTICLE_LINK_SHORT_FLAG)

    override suspend fun isShortLinkEnabled(): Boolean =
        featureFlagManagerV2.refreshFeatureFlag(ENABLE_SHORTLINK_FLAG)

    /**
     * Returns the service's non-null response. Nothing here catches errors, so network or HTTP
     * failures thrown by the call reach the caller.
     */
    override suspend fun postShortLinkClicked(
        id: String,
        linkCLickedModel: LinkCLickedModel
    ): GenericApiResponse? = linkShorteningApiService.postShortLinkClicked(id, linkCLickedModel)

    /**
     * Each check reads its own key, so swapping the two keys swaps which flag each method reports.
     */
    companion object {
        // Feature flag keys
        private const val MPARTICLE_LINK_SHORT_FLAG = "GROWTH-858-link-short-mparticle-android"
        private const val ENABLE_SHORTLINK_FLAG = "GROWTH-864-enable-shortlink-Android"
    }
}
