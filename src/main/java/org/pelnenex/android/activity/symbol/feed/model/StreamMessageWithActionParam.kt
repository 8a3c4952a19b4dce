/*
 * Carries a message body with its action parameters and truncation settings.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString

/**
 * When not given, clickType is SHOW_MORE and truncatedMessageLength is -1.
 */
data class StreamMessageWithActionParam(val messageBody: SpannableString?,
    val streamMessageActionParamList: List<StreamMessageActionParam>,
    val needsTruncation: Boolean = false,
    val clickType: MessageClickType = MessageClickType.SHOW_MORE,
    val unTruncatedMessageBody: SpannableString? = null,
    val truncatedMessageLength: Int = -1
)
