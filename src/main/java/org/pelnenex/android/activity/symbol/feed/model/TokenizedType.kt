/*
 * Lists the kinds of token in tokenized text, each carrying its JSON name as a value.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TokenizedType(val value: String) {
    /**
     * Gson matches these names exactly, and an unrecognized JSON string becomes null.
     */
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("cashTag")
    CASHTAG("cashTag"),
    @SerializedName("mention")
    MENTION("mention"),
    @SerializedName("hashTag")
    HASHTAG("hashTag"),
    @SerializedName("link")
    LINK("link")
}
