/*
 * Milestones in tracker index order; quartile values double as the completion_percentage string.
 */
package org.pelnenex.android.activity.video.analytics

enum class VideoMilestoneType(val value: String) {
    THREE_SECONDS("three_seconds"),
    QUARTILE_25("25"),
    QUARTILE_50("50"),
    QUARTILE_75("75"),
    QUARTILE_100("100")
}
