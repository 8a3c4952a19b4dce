/*
 * Two states for the about section: loaded about data, or nothing to show.
 */
package org.pelnenex.android.activity.symbol.about

import org.pelnenex.android.activity.common.UIState

sealed class AboutUIState : UIState {
    data class AboutDataSuccess(val aboutDomain: AboutDomain) : AboutUIState()
    object EmptyAboutData : AboutUIState()
}
