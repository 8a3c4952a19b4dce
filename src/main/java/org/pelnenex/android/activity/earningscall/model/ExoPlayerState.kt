/*
 * Tracks whether a player is playing and visible as two mutable flags, with equality based on
 * their values.
 */
package org.pelnenex.android.activity.earningscall.model

class ExoPlayerState {
    var isPlaying: Boolean = false
    var isVisible: Boolean = false

    /**
     * Two states are equal only when both flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExoPlayerState) return false

        if (isPlaying != other.isPlaying) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * Combines both flags the same way equals compares them, so changing a flag also changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = isPlaying.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExoPlayerState(isPlaying=$isPlaying, isVisible=$isVisible)"
    }
}
