package org.pelnenex.android.activity.util.extensions

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Same as setGone: GONE frees the layout space, while makeInvisible keeps it.
 */
fun View.hide() {
    this.visibility = View.GONE
}

fun View.showKeyboard() {
    // SHOW_IMPLICIT is only a request that the system may ignore.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.hideKeyboard(view: View) {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Clips the view to a rounded rectangle of its current size, so it is called once laid out.
 */
fun View.setRoundedCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * Makes the dialog's window that fraction of the screen width, its height wrapping the content.
 */
fun DialogFragment.setDialogSizeRatio(widthRatio: Double) {
    val width = (resources.displayMetrics.widthPixels * widthRatio).toInt()
    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
