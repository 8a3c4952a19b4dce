/*
 * Gson builds this from a poll JSON object: snake_case keys bind through @SerializedName, the rest
 * by property name, and choices, associations and discussion become the sibling classes. Start and
 * expiry times stay raw strings, and any absent key leaves its field null.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollResponse (

    val id: Int?=null,
    @SerializedName("user_id") val userId: Int?=null,
    @SerializedName("message_id") val messageId: Int?=null,
    val status: PollStatus?=null,

    val question: String?=null,
    val description: String?=null,
    @SerializedName("total_votes") val totalVotes: Int?=null,
    @SerializedName("starts_at") val startsAt: String?=null,
    @SerializedName("expires_at") val expiresAt: String?=null,
    val choices: List<Choice>?=null,
    @SerializedName("symbol") val symbol: String?=null,
    @SerializedName("winning_choice") val winningChoice: Int?=null,
    val associations: List<Association>?=null,
    val discussion: Discussion?=null

)
