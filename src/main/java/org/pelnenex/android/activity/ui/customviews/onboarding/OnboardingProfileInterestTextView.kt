/*
 * A rounded, selectable label used for onboarding profile and interest choices. bindState builds
 * three rounded backgrounds, sizes the text from the screen width, sets the starting state and
 * installs a click handler. That handler flips the state and reports the view's String tag and new
 * state to a weakly held listener. applyStateStyle turns the selected and inhibitToggle flags into
 * one of three looks, and setState changes the state without notifying the listener. setListener
 * should run before bindState, because the text size lookup reaches the fragment's activity
 * through the listener.
 */
package org.pelnenex.android.activity.ui.customviews.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingProfilesAndInterestsFragment
import org.pelnenex.android.activity.util.GeneralUtils

class OnboardingProfileInterestTextView : AppCompatTextView {
    /**
     * Weak, so this view does not keep the listener alive. If the listener is collected, clicks
     * still change the look but no callback is made.
     */
    private var listenerRef: WeakReference<OnboardingProfileInterestTextViewListener?>? = null
    private var selected = false
    /**
     * When true, clicks do nothing, and a selected view shows the filled style with a tick instead
     * of the selected outline.
     */
    var inhibitToggle = false
    private val outlineDrawable = GradientDrawable()
    private val selectedOutlineDrawable = GradientDrawable()
    private val filledDrawable = GradientDrawable()

    interface OnboardingProfileInterestTextViewListener {
        fun onToggled(name: String, newState: Boolean)
        fun getFragmentRef(): WeakReference<*>?
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    fun bindState(initialState: Boolean?, inhibitToggle: Boolean) {
        // A null initial state leaves the view unstyled, with no click handler installed.
        if (initialState != null) {
            val param = listenerRef?.get()
            val fragmentRef = param?.getFragmentRef()
            // The fragment reference must hold an OnboardingProfilesAndInterestsFragment or be
            // empty, otherwise the cast throws; with no listener yet, activity is null. The text
            // then scales with screen width: 1080 px gives 47 px, and 720 px gives about 31.3 px.
            val activity = (fragmentRef?.get() as OnboardingProfilesAndInterestsFragment?)?.activity

            //set text size
            setTextSize(TypedValue.COMPLEX_UNIT_PX, GeneralUtils.getScreenWidth(activity) / 1080f * 47f)

            //set unselected state
            var color = ContextCompat.getColor(context, R.color.md_grey_330)
            outlineDrawable.shape = GradientDrawable.RECTANGLE
            outlineDrawable.cornerRadius = GeneralUtils.dpToPx(23f).toFloat() //set size of corner rounding
            outlineDrawable.setStroke(2, color) //set width of outline and color

            //set selected outline state
            color = ContextCompat.getColor(context, R.color.md_grey_800)
            selectedOutlineDrawable.shape = GradientDrawable.RECTANGLE
            selectedOutlineDrawable.cornerRadius = GeneralUtils.dpToPx(23f).toFloat()
            selectedOutlineDrawable.setStroke(2, color)

            //set selected filled state
            color = ContextCompat.getColor(context, R.color.st_green)
            filledDrawable.shape = GradientDrawable.RECTANGLE
            filledDrawable.cornerRadius = GeneralUtils.dpToPx(23f).toFloat()
            filledDrawable.setColor(color)
            // State and flag are assigned before applyStateStyle, which reads both to pick the
            // style.
            selected = initialState
            this.inhibitToggle = inhibitToggle
            applyStateStyle()
            setOnClickListener {
                // This checks the inhibitToggle passed to this bindState call, so later writes to
                // the field do not change click handling.
                if (!inhibitToggle) {
                    selected = !selected
                    applyStateStyle()
                    val listener = listenerRef?.get()
                    if (listener != null) {
                        // The owner must set the tag to a String; any other tag, or no tag, makes
                        // this cast throw.
                        val interestName = tag as String
                        listener.onToggled(interestName, selected)
                    }
                }
            }
        }
    }

    private fun applyStateStyle() {
        // Clears any tick first, so leaving the filled style removes it; only the filled branch
        // adds it back.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (!selected) {
            background = outlineDrawable
            setTextColor(-10263706)
        } else {
            if (!inhibitToggle) {
                background = selectedOutlineDrawable
                setTextColor(-16777216)
            } else {
                background = filledDrawable
                setTextColor(-5197644)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_mark, 0, 0, 0)
                compoundDrawablePadding = GeneralUtils.dpToPx(4f)
            }
        }
    }

    fun setListener(listener: OnboardingProfileInterestTextViewListener) {
        listenerRef = WeakReference(listener)
    }

    /**
     * Changes the state and look without calling the listener or touching inhibitToggle. It reuses
     * the drawables prepared in bindState.
     */
    fun setState(newState: Boolean) {
        selected = newState
        applyStateStyle()
    }
}
