package org.pelnenex.android.activity.explore.toppost.analytics

/**
 * Analytics tracking for top posts.
 */
interface TopPostAnalytics {

    /**
     * Tracks click events on top posts.
     *
     * @param postId The Id of the post clicked on.
     */
    suspend fun trackClick(postId: Long)

}
