/*
 * Holds one chat message as Gson reads it, mapping snake_case keys such as user_id and created_at
 * onto camel-case properties, with every field a String.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallChatMessage (
    val id : String ,
    val type :String ,
    val body : String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_login")
    val userLogin: String,
    @SerializedName("user_avatar_url")
    val userAvatar: String,
    @SerializedName("created_at")
    val createdAt: String
)
