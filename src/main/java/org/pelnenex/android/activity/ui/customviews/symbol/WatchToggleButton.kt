/*
 * Fresco drawee view that acts as a two-state watch toggle. Each click flips checked, and setting
 * checked swaps the placeholder image between the watchlist and unwatch drawables. Touch events
 * are passed to DetectTouchUtils before normal dispatch.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.pelnenex.android.activity.R

class WatchToggleButton(context: Context, attrs: AttributeSet?) : SimpleDraweeView(
    context, attrs
) {
    private var checkedImageRes = R.drawable.ic_watchlist
    private var uncheckedImageRes = R.drawable.ic_unwatch

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.facebook.drawee", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val HAS_SIZE_BUT_NOT_LAID_OUT_YET = false
        if (HAS_SIZE_BUT_NOT_LAID_OUT_YET) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The initial false does not run the setter, so no placeholder is set until checked is first
     * assigned.
     */
    var checked: Boolean = false
        set(value) {
            val res = if (value) checkedImageRes else uncheckedImageRes
            hierarchy.setPlaceholderImage(res, ScalingUtils.ScaleType.CENTER_INSIDE)
            field = value
        }

    /**
     * Flips checked before super.performClick invokes any OnClickListener, so the listener reads
     * the new value.
     */
    override fun performClick(): Boolean {
        checked = !checked
        return super.performClick()
    }

}
