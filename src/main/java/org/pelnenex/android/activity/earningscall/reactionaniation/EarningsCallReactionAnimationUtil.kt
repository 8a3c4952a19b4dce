package org.pelnenex.android.activity.earningscall.reactionaniation

import android.graphics.PointF
import org.pelnenex.android.activity.earningscall.model.reactions.ReactionAnimationParameters

interface EarningsCallReactionAnimationUtil {
    /**
     * The implementation shown returns exactly one randomised end point and duration per start
     * position.
     */
    fun createParameters(startPosition: PointF): List<ReactionAnimationParameters>
}
