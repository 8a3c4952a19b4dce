/*
 * Lists event stream kinds, each with a camelCase value that differs from its snake_case JSON
 * name.
 */
package org.pelnenex.android.activity.earningscall.model

import com.google.gson.annotations.SerializedName

enum class EarningsCallEventType(val value: String) {
    @SerializedName("earnings_call")
    EARNINGS_CALL("earningsCall"),
    @SerializedName("video_stream")
    VIDEO_STREAM("videoStream"),
    @SerializedName("company_call")
    COMPANY_CALL("companyCall"),
    /**
     * Without SerializedName, Gson matches NONE only by the literal name NONE.
     */
    NONE("none");
}
