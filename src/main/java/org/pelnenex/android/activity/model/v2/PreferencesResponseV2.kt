/*
 * Preferences response that holds the response status, the stored preferences and the user; each
 * field name is also its JSON key.
 */
package org.pelnenex.android.activity.model.v2

import com.google.errorprone.annotations.Keep
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.model.User

@Keep
data class PreferencesResponseV2(
    val response: Response? = null,
    val preferences: PreferenceV2? = null,
    val user: User? = null
) {
}
