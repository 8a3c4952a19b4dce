/*
 * A full-screen popup that inflates its layout into itself and starts hidden, with a transparent
 * backdrop and a content panel scaled almost to nothing. animateZoom shows or hides it by running
 * three 350 ms animations side by side: X and Y scale on the panel and alpha on the backdrop. The
 * alpha animator's end callback hides the view after a zoom-out and clears the animating flag, so
 * zoom calls made while an animation runs are ignored. The close button zooms out, taps on the
 * backdrop are swallowed, and the support link opens an email composer, falling back to a toast
 * when no app can handle it.
 */
package org.pelnenex.android.activity.ui.customviews

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.extensions.showShortToast

import timber.log.Timber

class SuspendedUserPopupView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {


    lateinit var blocker: View
    lateinit var zoomView: ConstraintLayout
    lateinit var close: ImageView
    lateinit var support: TextView

    /**
     * Set at the start of animateZoom and cleared only when the alpha animation ends; while it is
     * true, further zoom requests return without doing anything.
     */
    internal var animating = false

    init {
        initViews()
    }

    fun initViews() {
        val inflatedView = inflate(context, R.layout.suspended_user_popup_view, this) as ConstraintLayout

        blocker = inflatedView.findViewById(R.id.popup_container)
        // Giving the backdrop a click listener makes it clickable, so it consumes taps instead of
        // letting them reach views beneath the popup.
        blocker.setOnClickListener(::onBlockerClick)
        close = inflatedView.findViewById(R.id.close_button)
        close.setOnClickListener { onCloseClick(this, it) }
        zoomView = inflatedView.findViewById(R.id.suspended_user_container)
        support = inflatedView.findViewById(R.id.support_link)
        support.setOnClickListener { onSupportClick(this, it)}
        support.movementMethod = LinkMovementMethod.getInstance()

        blocker.alpha = 0f
        // The panel starts just above zero scale, and a zoom-in animates from here to 1.
        zoomView.scaleX = 0.001f
        zoomView.scaleY = 0.001f

        visibility = INVISIBLE
    }

    fun animateZoom(up: Boolean) {
        if (animating) return
        if (up) {
            // The view is shown before the animation starts so the zoom-in can be seen; on a
            // zoom-out, hiding waits until the alpha animation ends.
            visibility = VISIBLE
        }

        animating = true

        val scaleX = if (up) 1f else 0.0f
        val scaleXAnimator = ObjectAnimator.ofFloat(zoomView, "scaleX", scaleX).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

        val scaleY = if (up) 1f else 0.0f
        val scaleYAnimator = ObjectAnimator.ofFloat(zoomView, "scaleY", scaleY).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

        // The backdrop fades in to 35% opacity when the popup opens and back to fully transparent
        // when it closes.
        val alpha: Float = if (up) 0.35f else 0f
        val alphaAnimator = ObjectAnimator.ofFloat(blocker, "alpha", alpha)

        scaleXAnimator.duration = 350
        scaleXAnimator.start()
        scaleYAnimator.duration = 350
        scaleYAnimator.start()
        alphaAnimator.duration = 350
        alphaAnimator.start()
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!up) visibility = INVISIBLE
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    companion object {

        @JvmStatic
        private fun onSupportClick(popup: SuspendedUserPopupView, view: View) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that can send email.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:"+ "support@helpdesk.example")
            }
            try {
                popup.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
                popup.context.showShortToast("Could not open email application")
            }

        }

        @JvmStatic
        private fun onBlockerClick(anchorView: View) {
            // Consume event
        }

        @JvmStatic
        private fun onCloseClick(view: SuspendedUserPopupView, anchorView: View) {
            view.animateZoom(false)
        }
    }

}
