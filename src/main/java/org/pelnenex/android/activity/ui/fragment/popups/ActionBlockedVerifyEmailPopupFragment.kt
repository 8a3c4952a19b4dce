/*
 * A full-screen popup that shows a fixed "Action Blocked" alert with Verify and Dismiss buttons
 * over a dimming blocker view. onViewCreated binds and styles the views, starts the center card at
 * scale zero and posts the show animation. Every tap, on the blocker or on either button, runs the
 * hide animation. When the dim fade of that animation ends, the fragment pops itself off the back
 * stack. Then, according to buttonAction, it either calls the listener's onDismiss or starts email
 * verification on the application instance.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.GeneralUtils

/**
 * Popup telling the user to verify their email before the action, with options to verify or dismiss.
 */
class ActionBlockedVerifyEmailPopupFragment : Fragment() {

    private lateinit var titleTV: TextView
    private lateinit var messageTV: TextView
    private lateinit var actionTV: TextView
    private lateinit var dismissTV: TextView
    private lateinit var centerView: ConstraintLayout
    private lateinit var blocker: Button

    /**
     * The listener is held weakly, so this fragment does not keep it alive; if it has been
     * collected, the dismiss callback is skipped.
     */
    private var listenerRef: WeakReference<ActionBlockedPopupListener>? = null

    fun setListener(listener: ActionBlockedPopupListener) {
        listenerRef = WeakReference(listener)
    }
    /**
     * Set by the button taps and read only when the hide animation ends. The default means a
     * blocker tap before any button tap leads to onDismiss.
     */
    private var buttonAction: ActionPopupButtonAction = ActionPopupButtonAction.dismiss

    private enum class ActionPopupButtonAction {
        action,
        dismiss
    }

    fun interface ActionBlockedPopupListener {
        fun onDismiss()
    }

    companion object

    /**
     * With a single target value, each ObjectAnimator starts from the property's current value. So
     * show grows the card from 0 to 1 on both axes and fades the blocker up to 0.5 alpha, and hide
     * reverses both to 0, all over 150 ms.
     */
    private fun animate(show: Boolean) {
        val centerAnimation =
            ObjectAnimator.ofFloat(centerView, "scaleX", if (show) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
        val centerAnimation2 =
            ObjectAnimator.ofFloat(centerView, "scaleY", if (show) 1f else 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
        val dimAnimation = ObjectAnimator.ofFloat(blocker, "alpha", if (show) 0.5f else 0f)
        centerAnimation.duration = 150
        centerAnimation.start()

        centerAnimation2.duration = 150
        centerAnimation2.start()

        dimAnimation.duration = 150
        dimAnimation.start()
        // Only the dim animation carries the end listener, so the close logic runs once per hide
        // call, tied to the 150 ms fade.
        dimAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!show) {
                    // The popup is removed before the chosen action runs, so onDismiss or
                    // verifyEmail happens with this fragment already leaving.
                    parentFragmentManager.popBackStack()
                    when (buttonAction) {
                        ActionPopupButtonAction.dismiss -> {
                            listenerRef?.get()?.onDismiss()
                        }
                        ActionPopupButtonAction.action -> {
                            STApplication.instance.verifyEmail()
                        }
                    }
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alert_with_options, container, false)
    }

    override fun onDestroyView() {
        view?.clearAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTV = view.findViewById(R.id.title)
        messageTV = view.findViewById(R.id.message)
        actionTV = view.findViewById(R.id.action)
        dismissTV = view.findViewById(R.id.dismiss)
        blocker = view.findViewById(R.id.blocker)
        centerView = view.findViewById(R.id.centerView)

        //Setup verbiage
        titleTV.text = "Action Blocked"
        messageTV.text = "You must verify your email address before you can take this action."
        actionTV.text = "Verify"
        dismissTV.text = "Dismiss"

        //Setup colors
        val dismissGradient = GradientDrawable()
        dismissGradient.shape = GradientDrawable.RECTANGLE
        dismissGradient.setColor(ColorManager.STColors.BUTTON_BLUE.color)
        dismissGradient.cornerRadius = GeneralUtils.dpToPx(15f).toFloat()
        dismissTV.background = dismissGradient
        // Both buttons share one drawable instance, so changing its color or shape changes both.
        actionTV.background = dismissGradient

        val container = GradientDrawable()
        container.shape = GradientDrawable.RECTANGLE
        container.setColor(ContextCompat.getColor(requireContext(), R.color.day_night_popup_background))
        // The corner radius is 3 dp turned into pixels; for example, a density of 2 gives 6 px.
        container.cornerRadius = GeneralUtils.density*3f
        centerView.background = container

        // The card starts at zero scale so the posted show animation grows it from nothing rather
        // than popping in at full size.
        centerView.scaleX = 0f
        centerView.scaleY = 0f

        actionTV.visibility = View.VISIBLE

        // Posting to the main looper defers the show animation until after the current message, so
        // the view is attached before the animators run.
        Handler(Looper.getMainLooper()).post {
            animate(true)
        }

        // A blocker tap leaves buttonAction as it was, so it behaves like Dismiss unless Verify
        // was tapped before.
        blocker.setOnClickListener { animate(false) }
        dismissTV.setOnClickListener {
            buttonAction = ActionPopupButtonAction.dismiss
            animate(false)
        }
        actionTV.setOnClickListener {
            buttonAction = ActionPopupButtonAction.action
            animate(false)
        }
    }
}
