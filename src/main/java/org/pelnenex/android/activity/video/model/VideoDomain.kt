/*
 * Per-video state. videoUrl, currentPosition and playerPoolIndex are mutable yet included in
 * equals and hashCode. The empty companion lets extensions add factory functions.
 */
package org.pelnenex.android.activity.video.model

data class VideoDomain(
    val stableId: Long,
    val videoId: Long,
    var videoUrl: String = "",
    val thumbnailUrl: String = "",
    var currentPosition: Long = 0L,
    val duration: Float = 0f,
    var playerPoolIndex: Int = 0,
    val aspectRatio: Float = 1.0f,
    val aspectRatioForConstraint: String,
    val hideVideoView: Boolean = false,
    val symbol: String? = null,
    val shareLink: String? = null,
    val location: String? = null,
    val messageId: String,
    val aspectRatioForAnalytics: String = "",
) {
    companion object
}
