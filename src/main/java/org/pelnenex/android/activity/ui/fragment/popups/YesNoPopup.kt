/*
 * A ConstraintLayout that inflates a yes/no confirmation popup into itself and runs its show and
 * hide animations and button callbacks. Construction inflates and binds the views, styles the
 * card, and posts the button styling until after layout so the yes button's height is known.
 * Callers set the title, message and actions, then call animate(true). Each tap records its button
 * in lastButton and calls animate(false), whose fade end hides the view and then invokes the
 * matching callback. While no yes callback is set, animate hides the yes layout and taps on the
 * yes view are ignored.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import org.pelnenex.android.R

import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.GeneralUtils

/**
 * A null context throws a NullPointerException here, before any view is built.
 */
class YesNoPopup(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context!!, attrs) {
    private enum class AlertButton {
        YesAction,
        NoAction
    }

    /**
     * Chooses which callback runs once the closing fade ends. It starts as NoAction, so a close
     * without a yes tap runs the no callback.
     */
    private var lastButton: AlertButton = AlertButton.NoAction

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var yesView: TextView
    private lateinit var noView: TextView
    private lateinit var yesLayout: ConstraintLayout
    private lateinit var blocker: Button
    private lateinit var centerView: ConstraintLayout

    /**
     * Both callbacks stay null until set through setNoAction or setYesAction. A null callback
     * means nothing runs after the popup closes.
     */
    private var noCallback: (() -> Unit)? = null
    private var yesCallback: (() -> Unit)? = null

    init {
        init()
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        // With this as the root, the inflated children are attached to this popup and the returned
        // view is the popup itself, so the lookups below search its children.
        val layout = View.inflate(context, R.layout.layout_yes_no_popup, this) as ConstraintLayout
        // Before layout, yesView.height is 0, so styling at once would give square corners. The
        // post waits until the height is measured.
        layout.post {
            styleButtons()
        }

        blocker = layout.findViewById(org.pelnenex.android.R.id.blocker)
        titleView = layout.findViewById(org.pelnenex.android.R.id.title)
        messageView = layout.findViewById(org.pelnenex.android.R.id.message)
        yesView = layout.findViewById(org.pelnenex.android.R.id.yesText)
        noView = layout.findViewById(org.pelnenex.android.R.id.yesNoTextNo)
        yesLayout = layout.findViewById(org.pelnenex.android.R.id.yesLayout)
        blocker = layout.findViewById(org.pelnenex.android.R.id.blocker)
        centerView = layout.findViewById(org.pelnenex.android.R.id.centerConstraintLayout)

        // White text on the blue yes button.
        yesView.setTextColor(Color.WHITE)
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.popup_button_text
                )
            )
            // The card's corner radius is three icon sizes in pixels.
            cornerRadius = GeneralUtils.iconSizePixels * 3f

            centerView.background = this
        }
        // width and height should both start a 0
        centerView.apply {
            scaleX = 0f
            scaleY = 0f
        }

        // Tapping the blocker counts as a no: the no callback runs after the close.
        blocker.setOnClickListener {
            lastButton = AlertButton.NoAction
            animate(false)
        }
        noView.setOnClickListener {
            lastButton = AlertButton.NoAction
            animate(false)
        }
        // While no yes callback is set, yes taps are ignored and the popup stays open.
        yesView.setOnClickListener {
            if (yesCallback != null) {
                lastButton = AlertButton.YesAction
                animate(false)
            }
        }
    }

    private fun styleButtons() {
        // Half the yes view's height gives pill-shaped ends; for example, a height of 48 px gives
        // a radius of 24. The no view reuses the same radius.
        val radius = yesView.height / 2f
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorManager.STColors.BUTTON_BLUE.color)
            cornerRadius = radius

            yesView.background = this
        }

        // The no button is an outline only: a transparent fill with a 1 dp grey stroke.
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke(
                GeneralUtils.dpToPx(1f),
                ColorManager.STColors.ST_GREY.color
            )
            cornerRadius = radius

            noView.background = this
        }
    }

    fun setTitleAndMessage(title: String, message: String) {
        titleView.apply {
            text = title
        }
        messageView.apply {
            text = message
        }
    }

    /**
     * Empty text leaves both the label and the previous callback unchanged. Non-empty text with a
     * null action clears the callback, so the next animate call hides the yes layout.
     */
    fun setYesAction(enableText: String, action: (() -> Unit)?) {
        if (enableText.isNotEmpty()) {
            yesView.apply {
                text = enableText
            }

            yesCallback = action
        }
    }

    /**
     * Same rule as setYesAction: empty text changes nothing, and non-empty text replaces the label
     * and the callback, even with null.
     */
    fun setNoAction(dismissText: String, action: (() -> Unit)?) {
        if (dismissText.isNotEmpty()) {
            noView.apply {
                text = dismissText
            }

            noCallback = action
        }
    }

    /**
     * The popup becomes visible before the scale-up starts, and the yes layout is hidden on any
     * call made while yesCallback is null. Both axes scale over 150 ms while the blocker fades to
     * alpha 0.5 (show) or 0 (hide).
     */
    fun animate(show: Boolean) {
        if (show) {
            visibility = View.VISIBLE
        }
        if (yesCallback == null) {
            yesLayout.visibility = View.GONE
        }
        val width: ObjectAnimator =
            ObjectAnimator.ofFloat(centerView, "scaleX", if (show) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }

        val height: ObjectAnimator =
            ObjectAnimator.ofFloat(centerView, "scaleY", if (show) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }

        val fade: ObjectAnimator =
            ObjectAnimator.ofFloat(blocker, "alpha", if (show) 0.5f else 0f)

        width.duration = 150
        width.start()

        height.duration = 150
        height.start()

        fade.duration = 150
        fade.start()

        // The listener is added after start(), yet it still receives the end, which comes about
        // 150 ms later.
        fade.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                // When showing, the end does nothing. When hiding, the popup is set to GONE first,
                // and only then is the callback for the last tapped button run.
                if (!show) {
                    visibility = View.GONE
                    when (lastButton) {
                        AlertButton.NoAction -> {
                            noCallback?.let { it() }
                        }

                        AlertButton.YesAction -> {
                            yesCallback?.let { it() }
                        }
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }
}
