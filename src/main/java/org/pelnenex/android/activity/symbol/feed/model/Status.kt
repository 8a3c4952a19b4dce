/*
 * Lists three statuses, which Gson reads and writes as the lowercase strings active, completed and
 * none.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Status {
    @SerializedName("active")
    ACTIVE,
    @SerializedName("completed")
    COMPLETED,
    @SerializedName("none")
    NONE
}
