/*
 * Shows a two-segment country toggle whose highlighted background slides under the chosen half.
 * The constructor inflates the layout, wires clicks and hides the view, then posts initLayout.
 * Once sizes exist, initLayout builds rounded backgrounds, sizes the highlight to one segment and
 * picks the starting side from the app's search regions. Every change goes through applyState,
 * which restyles labels and flags, moves currentLayout and animates the highlight. Clicks also
 * notify the weakly held listener; region-driven selection does not.
 */
package org.pelnenex.android.activity.ui.customviews.onboarding

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.util.STFonts

class SegmentedCountrySelector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Starts as NOT_SET, so the first applyState with LEFT or RIGHT always passes the change
     * check.
     */
    var state = SegmentedCountryState.NOT_SET

    private lateinit var mainLayout: ConstraintLayout
    private lateinit var leftLayout: ConstraintLayout
    private lateinit var rightLayout: ConstraintLayout
    private lateinit var leftImage: AppCompatImageView
    private lateinit var rightImage: AppCompatImageView
    private lateinit var leftLabel: AppCompatTextView
    private lateinit var rightLabel: AppCompatTextView
    private lateinit var selectedDrawable: GradientDrawable
    /**
     * Both labels, reset together to the unselected style before the chosen one is emphasized.
     */
    private lateinit var textViews: ArrayList<AppCompatTextView?>

    private lateinit var animatedBackground: View
    private lateinit var selectorLayout: LinearLayoutCompat
    /**
     * Segment the highlight sits under; its x, relative to selectorLayout, feeds animateIndicator.
     */
    private lateinit var currentLayout: ConstraintLayout

    private var cornerRadius: Float = 0f

    init {
        val view = inflate(context, R.layout.x_segmented_country_selector, this) as ConstraintLayout

        textViews = arrayListOf()
        leftLabel = view.findViewById(R.id.left)
        textViews.add(leftLabel)
        rightLabel = view.findViewById(R.id.right)
        textViews.add(rightLabel)
        leftLayout = view.findViewById(R.id.left_layout)
        rightLayout = view.findViewById(R.id.right_layout)
        leftImage = view.findViewById(R.id.left_image)
        rightImage = view.findViewById(R.id.right_image)
        leftLayout.setOnClickListener { selectLeft(it) }
        rightLayout.setOnClickListener { selectRight(it) }

        mainLayout = view.findViewById(R.id.layout_main)
        animatedBackground = view.findViewById(R.id.background)

        selectorLayout = view.findViewById(R.id.linear_layout)

        // INVISIBLE rather than GONE, so the children are still measured and laid out before
        // initLayout reads their sizes.
        visibility = View.INVISIBLE

        // Default target, so the first animateIndicator call in initLayout has a segment to move
        // to before any state is applied.
        currentLayout = leftLayout

        // Sizes are only known after the first layout pass
        view.post(Runnable { initLayout() })
    }

    private fun selectLeft(view: View) {
        applyState(SegmentedCountryState.LEFT, true)
    }

    private fun selectRight(view: View) {
        applyState(SegmentedCountryState.RIGHT, true)
    }

    private fun initLayout() {
        // Half the height gives pill-shaped ends; this must be set before updateBackgrounds, which
        // copies it into selectedDrawable.
        cornerRadius = selectorLayout.height / 2f
        updateBackgrounds()

        val width = leftLayout.width
        val height = animatedBackground.height

        // The highlight takes the left segment's width and its own measured height, e.g. 150×40.
        // selectedDrawable exists here only because updateBackgrounds ran above.
        val params = animatedBackground.layoutParams as LayoutParams
        params.width = width
        params.height = height
        animatedBackground.layoutParams = params
        animatedBackground.background = selectedDrawable

        animateIndicator()
        invalidate()

        visibility = View.VISIBLE

        // Picks LEFT when searchRegions contains "IN", otherwise RIGHT; false keeps the listener
        // silent for this automatic pick.
        applyState(if (STApplication.h().searchRegions.contains("IN")) SegmentedCountryState.LEFT else SegmentedCountryState.RIGHT, false)
    }

    private fun animateIndicator() {
        // Segment x is relative to selectorLayout, so selectorLayout's own x is added: 16 plus a
        // rightLayout.x of 150 gives 166.
        var translation = selectorLayout.x
        translation += currentLayout.x

        animatedBackground.clearAnimation()
        val translationX = ObjectAnimator.ofFloat(animatedBackground, "translationX", translation)
        translationX.interpolator = AccelerateDecelerateInterpolator()
        // 250 ms with ease-in-out; the target is an absolute translationX, so a later call simply
        // retargets the slide.
        translationX.duration = 250
        translationX.start()
    }

    private fun updateBackgrounds() {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(context, R.color.c_onboarding_segment_background))

        // The outer pill rounds by mainLayout's height, while the highlight rounds by
        // selectorLayout's height through cornerRadius.
        drawable.cornerRadius = mainLayout.height / 2f

        mainLayout.background = drawable
        selectedDrawable = GradientDrawable()
        selectedDrawable.setColor(ContextCompat.getColor(context, R.color.c_onboarding_segment_selected))
        selectedDrawable.cornerRadius = cornerRadius
    }

    fun getSegmentedCountryListener(): WeakReference<SegmentedCountryListener>? {
        return listener
    }

    /**
     * A weak reference means this view does not keep the listener alive; once it is collected,
     * notifications silently stop.
     */
    fun setSegmentedCountryListener(segmentedCountryListener: WeakReference<SegmentedCountryListener>?) {
        listener = segmentedCountryListener
    }

    /**
     * Passing null stores a reference whose get() is null, so no listener is notified.
     */
    fun setSegmentedCountryListener(segmentedCountryListener: SegmentedCountryListener?) {
        listener = WeakReference<SegmentedCountryListener>(segmentedCountryListener)
    }

    private var listener: WeakReference<SegmentedCountryListener>? = null

    interface SegmentedCountryListener {
        fun onStateChanged(segmentControl: SegmentedCountrySelector?, state: SegmentedCountryState)
    }

    enum class SegmentedCountryState {
        NOT_SET,
        LEFT,
        RIGHT
    }

    /**
     * Same region rule as initLayout, without notifying; if the side already matches, nothing
     * changes.
     */
    fun selectByRegion() {
        applyState(if (STApplication.h().searchRegions.contains("IN")) SegmentedCountryState.LEFT else SegmentedCountryState.RIGHT, false);
    }

    fun applyState(state: SegmentedCountryState, informListener: Boolean) {
        // Re-applying the current state does nothing, so repeated clicks on the same segment
        // neither animate nor notify.
        if(this.state != state) {
            this.state = state;

            for (i in textViews) {
                i?.typeface = STFonts.SOURCESANSPRO_REGULAR.getTypeface()
                i?.setTextColor(ContextCompat.getColor(context, R.color.semi_white));
            }

            when (state) {
                SegmentedCountryState.LEFT -> {
                    currentLayout = leftLayout

                    leftLabel.setTextColor(ContextCompat.getColor(context, R.color.pelnenex_white));
                    leftLabel.typeface = STFonts.SOURCESANSPRO_SEMIBOLD.getTypeface()
                    // The selected side shows a colored flag and the other side a grayscale one.
                    leftImage.setImageResource(R.drawable.ic_country_flag_india)
                    rightImage.setImageResource(R.drawable.ic_country_flag_us_grayscale)
                }
                SegmentedCountryState.RIGHT -> {
                    currentLayout = rightLayout

                    rightLabel.setTextColor(ContextCompat.getColor(context, R.color.pelnenex_white));
                    rightLabel.typeface = STFonts.SOURCESANSPRO_SEMIBOLD.getTypeface()
                    leftImage.setImageResource(R.drawable.ic_country_flag_india_grayscale)
                    rightImage.setImageResource(R.drawable.ic_country_flag_us)
                }
                else -> {}
            }

            animateIndicator()
            if (informListener) {
                // Receives the new state; nothing happens if no listener was set or it was
                // collected.
                listener?.get()?.onStateChanged(this, state)
            }
        }
    }
}
