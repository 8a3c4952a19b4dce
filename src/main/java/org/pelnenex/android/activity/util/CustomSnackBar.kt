/*
 * Builds Material Snackbars whose stock background is made transparent and whose SnackbarLayout
 * gets an inflated custom layout inserted at index 0. The resource and text wrappers all lead into
 * makeSnackbar, which sets the message, optional start and end icons and an optional background;
 * makeNotificationSnackbar builds a rounded card with an avatar for a socket notification. No
 * builder calls show(), so callers must do that. Tapping the end icon or the notification card
 * runs the caller's callback, or dismisses the snackbar when none was given.
 */
package org.pelnenex.android.activity.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.facebook.drawee.generic.RoundingParams
import com.google.android.material.snackbar.Snackbar
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.CustomSnackbarViewBinding
import org.pelnenex.android.activity.databinding.NotificationToastBinding
import org.pelnenex.android.activity.model.SocketNotification

object CustomSnackBar {

    /**
     * invoke() yields Unit, which is never null, so the elvis branch runs only when no callback
     * was passed; a callback that wants the snackbar gone has to dismiss it itself.
     */
    private fun onRightImageClick(onRightImageClicked: (() -> Unit)?, snackbar: Snackbar, view: View) {
        onRightImageClicked?.invoke() ?: snackbar.dismiss()
    }

    private fun onNotificationClick(onNotificationClicked: (() -> Unit)?, snackbar: Snackbar, view: View) {
        onNotificationClicked?.invoke() ?: snackbar.dismiss()
    }

    fun makeSnackbarFromResource(
        view: View,
        @StringRes message: Int,
        @DrawableRes leftImageRes: Int? = null,
        @DrawableRes rightImageRes: Int? = null,
        duration: Int = Snackbar.LENGTH_SHORT,
        onRightImageClicked: (() -> Unit)? = null,
        @DrawableRes backgroundRes: Int? = null,
    ): Snackbar {
        val messageString = view.context.getString(message)
        return makeSnackbar(view, messageString, leftImageRes, rightImageRes, duration, onRightImageClicked, backgroundRes)
    }

    // The forms MainActivity calls: left icon, background, and a close icon on the right that dismisses.
    fun makeSnackBarRes(view: View, @StringRes message: Int, @DrawableRes leftImageRes: Int?, @DrawableRes backgroundRes: Int?, @DrawableRes closeIcon: Int?): Snackbar =
        makeSnackbarFromResource(view, message, leftImageRes, closeIcon, backgroundRes = backgroundRes)
    /**
     * The close icon becomes the end image with no callback, so tapping it falls through to
     * dismiss.
     */
    fun makeSnackBarText(view: View, message: String, @DrawableRes leftImageRes: Int?, @DrawableRes backgroundRes: Int?, @DrawableRes closeIcon: Int?): Snackbar =
        makeSnackbar(view, message, leftImageRes, closeIcon, backgroundRes = backgroundRes)

    fun makeSnackbar(
        view: View,
        message: String,
        @DrawableRes leftImageRes: Int? = null,
        @DrawableRes rightImageRes: Int? = null,
        duration: Int = Snackbar.LENGTH_SHORT,
        onRightImageClicked: (() -> Unit)? = null,
        @DrawableRes backgroundRes: Int? = null,
    ): Snackbar {
        val snackbar = Snackbar.make(view, "", duration)
        val customSnackbarBinding = CustomSnackbarViewBinding.inflate(LayoutInflater.from(view.context))

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // These are raw pixels, not dp: 20 on each side and 160 at the bottom, so the lift above
        // the screen edge varies with screen density.
        snackbarLayout.setPadding(20, 0, 20, 160)
        customSnackbarBinding.messageText.text = message

        leftImageRes?.let { customSnackbarBinding.iconStart.setImageResource(it) }
        // The end icon gets a click handler only when a drawable is supplied.
        rightImageRes?.let {
            customSnackbarBinding.iconEnd.apply {
                setImageResource(it)
                setOnClickListener { onRightImageClick(onRightImageClicked, snackbar, it) }
            }
        }
        backgroundRes?.let {
            customSnackbarBinding.contentLayout.apply {
                setBackgroundResource(it)
                // Clearing the tint list lets the background drawable keep its own colors rather
                // than being recolored by a tint.
                backgroundTintList = null
            }
        }

        // Index 0 puts the custom view ahead of the snackbar's built-in children in the layout.
        snackbarLayout.addView(customSnackbarBinding.root, 0)
        return snackbar
    }

    fun makeNotificationSnackbar(
        view: View,
        socketNotification: SocketNotification,
        onNotificationClicked: (() -> Unit)?,
    ): Snackbar  {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
        val notificationSnackbarBinding = NotificationToastBinding.inflate(LayoutInflater.from(view.context))

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // A GradientDrawable supplies both the fill and the rounded corners; the radius scales
        // with GeneralUtils.iconSizePixels, so 40 px icons give a 100 px radius.
        val shape = GradientDrawable()
        shape.setColor(0xe300adff.toInt())
        shape.cornerRadius = GeneralUtils.iconSizePixels * 2.5f
        notificationSnackbarBinding.layout.background = shape
        notificationSnackbarBinding.layout.setOnClickListener { onNotificationClick(onNotificationClicked, snackbar, it) }
        val imageView = notificationSnackbarBinding.imageView
        val notification = socketNotification.notification
        val refUser = notification?.refUser
        val avatarUrlSsl = refUser?.avatarUrlSsl
        // The avatar loads only when the notification, its referenced user and that user's SSL
        // avatar URL are all present; any missing link shows the bundled default drawable.
        if (notification != null && refUser != null && avatarUrlSsl != null) {
            imageView.setImageURI(avatarUrlSsl)

            // Rounding is set only in this branch, so it applies to the loaded avatar, with a
            // corner radius of one icon size.
            val roundingParams: RoundingParams = RoundingParams.fromCornersRadius(GeneralUtils.iconSizePixels.toFloat())
            imageView.hierarchy.roundingParams = roundingParams
        } else {
            imageView.setImageResource(R.drawable.ic_snackbar_default)
        }
        notificationSnackbarBinding.messageText.text = socketNotification.notification?.message ?: ""
        snackbarLayout.addView(notificationSnackbarBinding.getRoot(), 0)

        return snackbar
    }
}
