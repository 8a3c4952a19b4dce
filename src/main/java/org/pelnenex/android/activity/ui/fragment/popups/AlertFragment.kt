/*
 * Shows a modal alert as a fragment whose centre card grows in from zero scale and shrinks away
 * before the fragment pops itself. newInstance stores the title and message in fields.
 * onSaveInstanceState writes them to the bundle, and onViewCreated reads them back before binding
 * and styling the views. A post to the main looper then starts the opening animation. A tap on the
 * blocker or the dismiss view runs the closing animation, and the fade's end listener pops the
 * parent back stack. enableSuspension or markSuspended must be called before the view is created,
 * because only onViewCreated reads the flag that switches the message to suspension formatting.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import org.pelnenex.android.R

import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.suspension.setSuspensionMessageText

import timber.log.Timber

class AlertFragment : Fragment() {
    /**
     * These are lateinit, so they must be set by newInstance or restored from the bundle before
     * onSaveInstanceState or onViewCreated reads them, or an UninitializedPropertyAccessException
     * is thrown.
     */
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var dismissView: TextView
    private lateinit var blocker: Button
    private lateinit var centerView: ConstraintLayout
    /**
     * Read only in onViewCreated, so setting it after the view exists has no effect on the shown
     * message.
     */
    private var suspensionEnabled = false

    companion object {
        /**
         * The values go into fields rather than arguments, so across recreation they survive only
         * through the keys written in onSaveInstanceState.
         */
        fun newInstance(title: String, message: String): AlertFragment {
            val fragment = AlertFragment()
            fragment.apply {
                this.title = title
                this.message = message
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alert_popup, container, false)
    }

    override fun onDestroyView() {
        view?.clearAnimation()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("title", title)
        outState.putString("message", message)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored bundle overrides the fields, and a missing key yields an empty string rather
        // than leaving the field uninitialised.
        savedInstanceState?.let {
            title = it.getString("title", "")
            message = it.getString("message", "")
        }

        titleView = view.findViewById(org.pelnenex.android.R.id.title)
        messageView = view.findViewById(org.pelnenex.android.R.id.message)
        dismissView = view.findViewById(org.pelnenex.android.R.id.yesNoTextNo)
        blocker = view.findViewById(org.pelnenex.android.R.id.blocker)
        centerView = view.findViewById(org.pelnenex.android.R.id.centerConstraintLayout)

        titleView.apply {
            text = title
        }
        messageView.apply {
            text = message
        }

        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorManager.STColors.BUTTON_BLUE.color)
            // The dismiss button gets a 15 dp corner radius, converted to pixels.
            cornerRadius = GeneralUtils.dpToPx(15f).toFloat()
            dismissView.background = this
        }

        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(requireContext(), org.pelnenex.android.R.color.bg_darker_teal))
            // The card's corner radius is three icon sizes in pixels.
            cornerRadius = GeneralUtils.iconSizePixels * 3f

            centerView.background = this
        }

        // width and height should both start a 0
        centerView.apply {
            scaleX = 0f
            scaleY = 0f
        }

        // Posting defers the grow animation until after onViewCreated returns and the view is in
        // the hierarchy, so it animates from the zero scale set just above.
        Handler(Looper.getMainLooper()).post {
            animate(true)
        }

        // The blocker and the dismiss view close the alert in exactly the same way.
        blocker.setOnClickListener {
            animate(false)
        }

        dismissView.setOnClickListener {
            animate(false)
        }

        // Suspension formatting replaces the plain message text set earlier and centres it
        // horizontally.
        if (suspensionEnabled) {
            setSuspensionMessageText(messageView, this.message, this)
            messageView.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Runs three 150 ms animators together: the card scales to 1 (show) or 0 (hide) on both axes,
     * and the blocker fades to alpha 0.5 (show) or 0 (hide). Only the fade's end drives what
     * happens next.
     */
    private fun animate(show: Boolean) {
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

        // Adding the listener after start() still catches the end, because the end is reported on
        // a later frame, about 150 ms on.
        fade.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                if (!show) {
                    // FragmentManager refuses popBackStack once state is saved, and
                    // parentFragmentManager throws when the fragment is detached. In either case
                    // the alert only logs and is not removed here.
                    if (isAdded && !parentFragmentManager.isStateSaved) {
                        parentFragmentManager.popBackStack()
                    } else {
                        Timber.tag("AlertFragment")
                            .w("Fragment is not attached or state is saved. Cannot pop back stack.")
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    fun enableSuspension() {
        suspensionEnabled = true
    }

    /**
     * An alias for enableSuspension, with the same timing requirement.
     */
    fun markSuspended() = enableSuspension()
}
