/*
 * Holds one chat message ready for display, with a styled body, sender identity, avatar details
 * and whether the sender is me.
 */
package org.pelnenex.android.activity.earningscall.model

import android.text.SpannableStringBuilder

data class EarningsCallChatMessageDomain(
    val body: SpannableStringBuilder,
    val createdAtLength: Int,
    val userEnd: Int,
    val avatarURL: String,
    val userName: String,
    val userId: Int,
    val avatarCornerRadius: Float,
    val isMe: Boolean
)
