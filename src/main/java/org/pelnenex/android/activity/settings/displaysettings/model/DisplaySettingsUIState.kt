/*
 * UI state carrying the option list for the adapter plus the currently selected theme value.
 */
package org.pelnenex.android.activity.settings.displaysettings.model

import org.pelnenex.android.activity.common.UIState

sealed class DisplaySettingsUIState: UIState {
    data class DisplaySettingsUIData(
        val displaySettings: List<DisplaySettingsDomain>,
        val currentSelectedTheme: Int
    ) : DisplaySettingsUIState()
}
