/*
 * Player presentation modes; each value is sent as the player_mode analytics property.
 */
package org.pelnenex.android.activity.video.analytics

enum class PlayerMode(val value: String) {
    PREVIEW("preview"),
    EXPANDED("expanded")
}
