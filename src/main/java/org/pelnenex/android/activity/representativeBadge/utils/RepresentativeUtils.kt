/*
 * Maps a location label to a RepresentativeConstants value: "Profile", "Conversation" and "Stream"
 * get their own entries, and any other string falls back to SYMBOL_PAGE.
 */
package org.pelnenex.android.activity.representativeBadge.utils

import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeConstants

object RepresentativeUtils {
    fun mapLocationToValue(location: String): String {
        return when (location) {
            "Profile" -> RepresentativeConstants.PROFILE.value
            "Conversation" -> RepresentativeConstants.CONVERSATION_VIEW.value
            "Stream" -> RepresentativeConstants.STREAMS.value
            else -> RepresentativeConstants.SYMBOL_PAGE.value
        }
    }
}
