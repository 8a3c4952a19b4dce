/*
 * Kinds of recently viewed search entries, which Gson reads from the JSON strings "stock" and
 * "user".
 */
package org.pelnenex.android.activity.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class SearchRecentlyViewedItemType {
    @SerializedName("stock") STOCK,
    @SerializedName("user") USER
}
