/*
 * Same watch toggle as WatchToggleButton, except that the checked and unchecked images and the
 * starting state can be set from XML attributes of the WatchToggleButton styleable. Clicking flips
 * checked, and each assignment to checked sets the matching drawable as the Fresco placeholder,
 * scaled CENTER_INSIDE.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.pelnenex.android.activity.R

class WatchToggleButtonV2(context: Context, attrs: AttributeSet) :
    SimpleDraweeView(context, attrs) {

    private var checkedImageResId: Int = R.drawable.ic_watchlist
    private var uncheckedImageResId: Int = R.drawable.ic_unwatch
    /**
     * The setter reads the resource id fields, which init overwrites from attributes before it
     * assigns checked.
     */
    var checked: Boolean = false
        set(value) {
            val res = if (value) checkedImageResId else uncheckedImageResId
            hierarchy.setPlaceholderImage(res, ScalingUtils.ScaleType.CENTER_INSIDE)
            field = value
        }

    /**
     * The shown defaults apply when an attribute is missing.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WatchToggleButton,
            0,
            0
        ).apply {
            checkedImageResId = getResourceId(R.styleable.WatchToggleButton_watchCheckedImage, checkedImageResId)
            uncheckedImageResId = getResourceId(R.styleable.WatchToggleButton_watchUncheckedImage, uncheckedImageResId)
            // Assigning through the setter applies the placeholder right away, even when the
            // attribute is absent and false is kept. The resource ids are read first, so the
            // setter uses the attribute images.
            checked = getBoolean(R.styleable.WatchToggleButton_watchIsChecked, checked)
        }.recycle()
    }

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
     * The toggle happens before click listeners run, so they see the new state.
     */
    override fun performClick(): Boolean {
        checked = !checked
        return super.performClick()
    }
}
