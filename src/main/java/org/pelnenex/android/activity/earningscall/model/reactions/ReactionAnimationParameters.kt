/*
 * Gives the end point, start delay and duration of one reaction animation.
 */
package org.pelnenex.android.activity.earningscall.model.reactions

data class ReactionAnimationParameters(
    val xEndPosition: Float,
    val yEndPosition: Float,
    // Animation delay and duration
    val delayTime: Long,
    val duration: Long
)
