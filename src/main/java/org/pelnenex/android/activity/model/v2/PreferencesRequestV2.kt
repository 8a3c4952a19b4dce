/*
 * Preference update body: defaultStreams holds a single string sent under the JSON key
 * "default_stream", together with optional notification settings.
 */
package org.pelnenex.android.activity.model.v2

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.NotificationPreference

@Keep
data class PreferencesRequestV2(
    @SerializedName("notifications")
    val notifications: NotificationPreference? = null,

    @SerializedName("default_stream")
    val defaultStreams: String? = null
) {
}
