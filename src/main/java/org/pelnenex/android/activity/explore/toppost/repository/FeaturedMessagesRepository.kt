/*
 * Data source contract for top discussion: fetch featured messages for a regions string and check
 * the poll API feature flag.
 */
package org.pelnenex.android.activity.explore.toppost.repository

import org.pelnenex.android.activity.explore.toppost.dto.FeaturedMessagesResponse

interface FeaturedMessagesRepository {
    suspend fun getFeaturedMessages(regions: String): FeaturedMessagesResponse?
    suspend fun isPollApiEnabled(): Boolean
}
