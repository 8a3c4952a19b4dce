/*
 * A click span that runs its mutable action and does nothing while the action is null.
 */
package org.pelnenex.android.activity.util.extensions

import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan : ClickableSpan() {
    var action: (() -> Unit)? = null
    override fun onClick(textView: View) {
        action?.invoke()
    }
}
