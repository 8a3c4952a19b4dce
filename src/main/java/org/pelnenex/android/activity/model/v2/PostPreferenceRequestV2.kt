/*
 * Request body that wraps a PreferencesRequestV2 under the JSON key "preferences".
 */
package org.pelnenex.android.activity.model.v2

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostPreferenceRequestV2(
    @SerializedName("preferences")
    val request: PreferencesRequestV2? = null
) {
}
