/*
 * Enumerates eight kinds of info icon, covering sentiment, message volume, participation and
 * BUZZLEVEL.
 */
package org.pelnenex.android.activity.symbol.sentiment

enum class InfoIconTypes {
    INFO_ICON_SENTIMENT,
    INFO_ICON_DAILY_SENTIMENT,
    INFO_ICON_15_MINUTE_SENTIMENT,
    INFO_ICON_MESSAGE_VOLUME,
    INFO_ICON_DAILY_VOLUME,
    INFO_ICON_15_MINUTE_VOLUME,
    INFO_ICON_PARTICIPATION,
    INFO_ICON_BUZZLEVEL
}
