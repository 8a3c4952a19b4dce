/*
 * Poll states Gson reads by serialized name; the JSON value "ended" becomes EXPIRED.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PollStatus {
    @SerializedName("active")
    ACTIVE,
    @SerializedName("inactive")
    INACTIVE,
    @SerializedName("ended")
    EXPIRED
}
