/*
 * Builds an indefinite snackbar with a retry action and an extra cancel icon. The caller must call
 * show() on the returned instance.
 */
package org.pelnenex.android.activity.util.chart

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.pelnenex.android.activity.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

object SnackBarUtils {

    fun makeRetrySnackbar(
        rootView: View,
        message: String,
        onRetryAlertClicked: () -> Unit
    ): Snackbar {
        // LENGTH_INDEFINITE keeps it on screen until the cancel icon or the retry action dismisses
        // it.
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
        val snackBarAction =
            snackbar.view.findViewById<TextView>(R.id.snackbar_action)

        val cancelIcon = ImageView(snackbar.context)
        cancelIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(12, 0, 12, 0)

        // The icon is appended to the layout that holds the action, so it sits after the retry
        // button. This assumes that parent is a SnackbarContentLayout; otherwise the cast throws.
        cancelIcon.setImageResource(R.drawable.ic_baseline_cancel_24)

        (snackBarAction.parent as SnackbarContentLayout).addView(cancelIcon, layoutParams)
        cancelIcon.setOnClickListener { view -> dismissOnClick(snackbar, view) }

        snackbar.setAction(R.string.retry) { view ->
            invokeOnClick(onRetryAlertClicked, view)
        }
        return snackbar
    }


    private fun dismissOnClick(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    private fun invokeOnClick(callback: () -> Unit, view: View) {
        callback.invoke()
    }
}
