/*
 * Callback told whether the app bar is fully expanded.
 */
package org.pelnenex.android.activity.util.view

interface AppBarLayoutVerticalOffsetListener {
    fun onAppBarExpanded(isExpanded: Boolean)
}
