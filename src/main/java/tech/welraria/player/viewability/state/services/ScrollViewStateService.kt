/*
 * Measures how much of a view lies on the screen and packs the result into a new ViewabilityDO.
 * requestViewabiltyState copies the focus, overlap and web-view flags from the incoming data into
 * fields. getViewabilityPCT then compares the view's local visible rect, screen position and size
 * with the screen size, and createViewabiltyDataObject builds the report from those figures and
 * the stored flags.
 */
package tech.welraria.player.viewability.state.services

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisUtils
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.state.interfaces.ViewabilityStateInterface

class ScrollViewStateService : ViewabilityStateInterface {

    private var isOverlapped = false
    private var attachedAndFocus = false
    private var isInWebView = false
    /**
     * Read once when the object is built; when true, the laid-out height and width are used
     * instead of the measured size.
     */
    private val isInReactNative = PrimisUtils.isInReactNative()

    private fun createViewabiltyDataObject(isActiveView: Int,
                                           isLocalVisible: Boolean,
                                           heightPCT: Double,
                                           widthPCT: Double,
                                           totalPCT: Double,
                                           verticalPos: String,
                                           horizontalPos: String): ViewabilityDO {
        // When the local visible-rect check returns false, all three fractions are reported as 0.0
        // whatever was computed.
        return ViewabilityDO(
            activeView = isActiveView,
            videoHeightInView = when (!isLocalVisible) {
                true -> 0.0
                false -> heightPCT
            },
            videoWidthInView = when (!isLocalVisible) {
                true -> 0.0
                false -> widthPCT
            },
            videoPctInView = when (!isLocalVisible) {
                true -> 0.0
                false -> totalPCT
            },
            verticalPos = verticalPos,
            horizontalPos = horizontalPos,
            attachedAndFocused = attachedAndFocus,
            isOverlapped = isOverlapped
        )
    }


    /**
     * runBlocking holds the calling thread until the body finishes; in web-view mode only the
     * visible-rect read moves to the main dispatcher.
     */
    private fun getViewabilityPCT(tested: View) = runBlocking {
        LoggerUtils.primisLog("getViewabilityPCT task: viewabilityPCTJob is active")
        val visibilityRect = Rect()
        val isLocallyVisible = if (!isInWebView)
            tested.getLocalVisibleRect(visibilityRect)
        else withContext(Dispatchers.Main)
        {
            tested.getLocalVisibleRect(visibilityRect)
        }

        // A view without a measured size is measured with UNSPECIFIED specs, so measuredHeight and
        // measuredWidth give its unconstrained size.
        if (tested.measuredHeight <= 0 || tested.measuredWidth <= 0) {
            tested.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        val tviewHeight = if (isInReactNative) tested.height else tested.measuredHeight
        val tviewWidth = if (isInReactNative) tested.width else tested.measuredWidth

        val lviewVertLocation = IntArray(2)
        tested.getLocationOnScreen(lviewVertLocation)

        val lviewVertTop = lviewVertLocation[1]
        val lviewVertBottom = lviewVertTop + tviewHeight
        val lviewHorizLeft = lviewVertLocation[0]
        val lviewHorizRight = lviewHorizLeft + tviewWidth

        val screenSize = PrimisUtils.getScreenSize()
        val muWidth = screenSize[0]
        val muHeight = screenSize[1]
        // Height left after the cut at the screen top is the bottom edge clamped to 0..height.
        // Example: height 300 and top -100 give bottom 200, so 200.
        val totalViewableY = when {
            lviewVertBottom < 0 -> 0
            else -> lviewVertBottom
        }.let {
            when {
                tviewHeight < it -> tviewHeight
                else -> it
            }
        }

        // Height left before the screen bottom is the screen height minus the top, clamped to
        // 0..height. Example: screen 1000, top 900 and height 300 give 100.
        val totalViewableScreenY = when {
            muHeight - lviewVertTop < 0 -> 0
            else -> muHeight - lviewVertTop
        }.let {
            when {
                tviewHeight < it -> tviewHeight
                else -> it
            }
        }

        val isAbove = lviewVertTop < 0
        val isBelow = muHeight - lviewVertTop < 0
        val hViewable = totalViewableY.let { if (it < totalViewableScreenY) it else totalViewableScreenY }

        val totalViewableX = when {
            lviewHorizRight < 0 -> 0
            else -> lviewHorizRight
        }.let {
            when {
                tviewWidth < it -> tviewWidth
                else -> it
            }
        }

        val totalViewableScreenX = when {
            muWidth - lviewHorizLeft < 0 -> 0
            else -> muWidth - lviewHorizLeft
        }.let {
            when {
                tviewWidth < it -> tviewWidth
                else -> it
            }
        }

        // These flags mark a view that lies wholly off one side: left when its right edge is at or
        // before x=0, and right when its left edge is at or past the screen width.
        val isLeftCut = totalViewableX == 0 && totalViewableScreenX > 0
        val isRightCut = totalViewableX > 0 && totalViewableScreenX == 0
        val vViewable = totalViewableX.let { if (it < totalViewableScreenX) it else totalViewableScreenX }
        // Horizontal on-screen fraction, set to 0.0 when the width or the viewable width is zero
        // so the division never runs on a zero width.
        val viewableW = if (tviewWidth == 0 || vViewable == 0) 0.0 else vViewable.toDouble() / tviewWidth
        // Exposure fractions come from the local visible rect, and a 0/0 result (NaN) is reset to
        // 0.0.
        var relExpH = visibilityRect.height().toDouble() / tviewHeight.toDouble()
        if (java.lang.Double.isNaN(relExpH)) {
            relExpH = 0.0
        }
        var relExpW = visibilityRect.width().toDouble() / tviewWidth.toDouble()
        if (java.lang.Double.isNaN(relExpW)) {
            relExpW = 0.0
        }
        // Total exposure is the product of the two fractions: 0.5 of the height by 0.8 of the
        // width gives 0.4.
        val ePCT = relExpW * relExpH
        val viewableSize = (relExpW > 0 || relExpH > 0) && tested.isShown
        // Active view needs the focus flag from the last request, some exposure on either axis
        // while the view is shown, and a positive horizontal screen fraction.
        val isActiveView =
            attachedAndFocus && viewableSize && viewableW > 0.0
        // A top above the screen gives "below" and a top past the screen bottom gives "above";
        // isAbove is checked first, and any other position gives "inside".
        val lviewVerticalPos =
            if (isAbove) "below" else if (isBelow) "above" else "inside"
        val lviewHorizontalPos =
            if (isLeftCut) "left" else if (isRightCut) "right" else "inside"
        // Values are passed as fractions, not percent, in height, width, total order, with the
        // active flag turned into 1 or 0.
        return@runBlocking createViewabiltyDataObject(if(isActiveView) 1 else 0, isLocallyVisible,relExpH, relExpW, ePCT, lviewVerticalPos, lviewHorizontalPos)
    }


    override fun requestViewabiltyState(
        view: View,
        viewabilityDO: ViewabilityDO?
    ): ViewabilityDO? {
        // With null data the three flags keep their values from the previous call.
        viewabilityDO?.let {
            attachedAndFocus = it.attachedAndFocused
            isOverlapped = it.isOverlapped
            isInWebView = it.isInWebView
        }
        return getViewabilityPCT(view)
    }
}
