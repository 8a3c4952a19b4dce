package org.pelnenex.android.activity.util

import android.view.View

object ViewUtils {
    /**
     * Maps false to GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    fun toVisibility(enabled: Boolean): Int = if (enabled) View.VISIBLE else View.GONE
}
