/*
 * Callback that clears touch-mode focusability on the held layout each time it runs.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.constraintlayout.widget.ConstraintLayout

internal class FocusableResetAction(private val layout: ConstraintLayout) : () -> Unit {
    override fun invoke() {
        this.layout.setFocusableInTouchMode(false)
    }
}
