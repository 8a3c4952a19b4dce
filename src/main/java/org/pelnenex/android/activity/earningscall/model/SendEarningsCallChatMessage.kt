/*
 * Wraps the text body of one earnings call chat message to send.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep

@Keep
data class SendEarningsCallChatMessage(val body: String)
