/*
 * Lists the message kinds Gson matches by constant name in message_type; @Keep preserves the names
 * that this matching relies on.
 */
package org.pelnenex.android.activity.socket.model

import androidx.annotation.Keep

@Keep
enum class SocketMessageType {
    NEW_CONFIG,
    UPDATE_CONFIG,
    QUOTE,
    QUOTE_BATCH,
    EARNINGS,

    /**
     * Socket notifications
     * */
    SYMBOL_STREAM,
    USER_STREAM,
    TOPIC_STREAM,

    /**
     * Socket notification
     * */
    USER_NOTIFICATION,
    MARKET_HOURS,

    /**
     * Chart Socket notification
     * */
    CHART_NOTIFICATION
}
