/*
 * Builds random end points and durations for reaction-bubble animations. Travel ranges are fixed
 * at construction from the injected screen size scaled by shared constants. Each createParameters
 * call draws fresh random values within those ranges.
 */
package org.pelnenex.android.activity.earningscall.reactionaniation

import android.graphics.PointF
import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.earningscall.contants.dimAlpha
import org.pelnenex.android.activity.earningscall.contants.longDuration
import org.pelnenex.android.activity.earningscall.contants.mediumDuration
import org.pelnenex.android.activity.earningscall.contants.overlayAlpha
import org.pelnenex.android.activity.earningscall.contants.scaleAlpha
import org.pelnenex.android.activity.earningscall.contants.shortDuration
import org.pelnenex.android.activity.earningscall.model.reactions.ReactionAnimationParameters

class EarningsCallReactionAnimationUtilImpl @Inject constructor(generalUtils: GeneralUtilsV2) :
    EarningsCallReactionAnimationUtil {
    /**
     * Durations run from mediumDuration up to, but not including, longDuration, and are then
     * truncated by toLong.
     */
    private var durationRange = Pair(mediumDuration, longDuration)
    private val screenWidth = generalUtils.screenWidth
    private val screenHeight = generalUtils.screenHeight
    /**
     * Screen size is read only once, so these ranges keep their construction-time values if the
     * screen size changes.
     */
    private val horizontalRange =
        Pair(-dimAlpha * screenWidth, dimAlpha * screenWidth)
    private val verticalRange =
        Pair(scaleAlpha * screenHeight, overlayAlpha * screenHeight)

    // returns a single randomised trajectory (end position and duration) for one bubble
    override fun createParameters(startPosition: PointF): List<ReactionAnimationParameters> {
        val result = ArrayList<ReactionAnimationParameters>()
        // Math.random() is in [0,1), so x runs from start.x − dimAlpha·width up to just under
        // start.x + dimAlpha·width.
        val xEndPosition = startPosition.x + horizontalRange.first + (Math.random()
            .toFloat() * (horizontalRange.second - horizontalRange.first))
        val yEndPosition = startPosition.y - verticalRange.first
        // Only the first bound is subtracted, so y runs from start.y − scaleAlpha·height up to
        // that value plus (overlayAlpha − scaleAlpha)·height.
        val yEnd =
            yEndPosition + (Math.random()
                .toFloat() * (verticalRange.second - verticalRange.first))
        val delayTime = (0 * shortDuration)
        val duration = (durationRange.first.toFloat() + Math.random()
            .toFloat() * (durationRange.second - durationRange.first))
        result.add(ReactionAnimationParameters(xEndPosition, yEnd, delayTime, duration.toLong()))
        return result.toList()
    }

}
