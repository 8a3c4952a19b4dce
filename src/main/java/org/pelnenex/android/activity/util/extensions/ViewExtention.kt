package org.pelnenex.android.activity.util.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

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
