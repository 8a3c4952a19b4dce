/*
 * Message attached to a notification; the mapper reads only its tokenized body, whose entries
 * become the styled notification text.
 */
package org.pelnenex.android.activity.notifications.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry

@Keep
data class NotificationMessage(
    var id: Int = 0,
    var body: String? = null,
    @SerializedName("tokenized_body")
    var tokenizedBody: List<TokenizedEntry>? = null,
)
