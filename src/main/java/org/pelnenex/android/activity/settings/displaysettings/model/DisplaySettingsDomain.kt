/*
 * One display option: theme mode, text resource ids and a selection flag.
 */
package org.pelnenex.android.activity.settings.displaysettings.model

data class DisplaySettingsDomain(
    var themeMode: Int,
    val title: Int,
    val subTitle: Int?,
    var isSelected: Boolean
)
