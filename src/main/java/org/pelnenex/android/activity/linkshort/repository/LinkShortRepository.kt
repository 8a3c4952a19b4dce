/*
 * Contract for two feature-flag checks and a click report. Every member suspends, so callers need
 * a coroutine.
 */
package org.pelnenex.android.activity.linkshort.repository

import org.pelnenex.android.activity.common.model.GenericApiResponse
import org.pelnenex.android.activity.linkshort.model.LinkCLickedModel

/**
 * Repository interface for link shortening operations
 */
interface LinkShortRepository {
    suspend fun isMparticleLinkShortEnabled(): Boolean
    suspend fun isShortLinkEnabled(): Boolean
    suspend fun postShortLinkClicked(id: String, linkCLickedModel: LinkCLickedModel): GenericApiResponse?
}
