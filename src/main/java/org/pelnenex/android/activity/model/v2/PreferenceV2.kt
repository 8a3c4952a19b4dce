/*
 * User preference payload with the default stream, a stream list, the default search and
 * notification settings; notifications has no @SerializedName, so Gson uses the field name
 * "notifications" as its key.
 */
package org.pelnenex.android.activity.model.v2

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.NotificationPreference

@Keep
data class PreferenceV2(
    @SerializedName("default_stream")
    var defaultStream: String? = null,
    @SerializedName("default_streams")
    var defaultStreams: List<String>? = null,
    @SerializedName("default_search")
    var defaultSearch: String? = null,
    var notifications: NotificationPreference? = null
) {
}
