package org.pelnenex.android.activity.pricealert.managealert

import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.pelnenex.android.activity.R

/**
 * Asks the user to confirm an action. The message and the description are shown one under the
 * other; only the confirm button, drawn in buttonColor, runs onPositiveClicked.
 */
internal fun Fragment.showConfirmationDialog(
    @DrawableRes iconResId: Int,
    title: String,
    message: String,
    description: String,
    buttonTitle: String,
    @ColorRes buttonColor: Int,
    onPositiveClicked: () -> Unit,
) {
    val context = context ?: return
    val dialog = AlertDialog.Builder(context)
        .setIcon(iconResId)
        .setTitle(title)
        .setMessage("$message\n\n$description")
        .setPositiveButton(buttonTitle) { _, _ -> onPositiveClicked() }
        .setNegativeButton(R.string.cancel, null)
        .show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        ?.setTextColor(ContextCompat.getColor(context, buttonColor))
}
