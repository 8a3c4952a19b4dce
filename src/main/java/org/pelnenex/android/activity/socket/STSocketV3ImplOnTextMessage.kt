/*
 * Parses each incoming socket text frame as JSON, maps it to a SocketMessageDTO with gson and
 * dispatches on its messageType, as an extension on STSocketV3Impl. Market-hours, quote and
 * quote-batch payloads are converted and emitted into that class's marketHoursFlow, quoteFlow and
 * quoteBatchFlow. Notification, stream, earnings and chart payloads go to the class's own handler
 * methods. The function suspends because emitting into those flows can suspend.
 */
package org.pelnenex.android.activity.socket

import org.json.JSONObject
import org.pelnenex.android.activity.markethours.model.SocketMarketHours
import org.pelnenex.android.activity.socket.model.SocketMessageDTO
import org.pelnenex.android.activity.socket.model.SocketMessageType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.convertJsonElementToModel
import org.pelnenex.android.activity.util.extensions.convertJsonObjectToModel
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * One tag shared by every Timber log call in this file, and passed to logger.logCrashlytics for
 * unparseable text.
 */
private const val TAG = "STSocketV3"

private fun logUnsupportedJsonException() {
    Timber.tag(TAG).e("Unsupported Json Exception")
}

/**
 * A null text is skipped entirely and logs nothing.
 */
internal suspend fun STSocketV3Impl.onTextMessage(text: String?) {
    text?.let {
        // The JSONObject constructor throws on malformed text; runCatching turns that into null
        // after sending the raw text to logCrashlytics.
        val jsonObject: JSONObject? = runCatching { JSONObject(it) }.getOrElse { e ->
            logger.logCrashlytics("Unsupported Json $it", TAG)
            null
        }

        // A null result (unparseable JSON or an unparseable quote/market-hours payload) is logged below
        jsonObject?.let {
            val socketMessage = jsonObject.convertJsonObjectToModel<SocketMessageDTO>(gson)
            Timber.tag(TAG).i("Received socket message: $socketMessage")

            // A null socketMessage makes the subject null, so it falls to the else branch. Inside
            // the named branches socketMessage is non-null.
            when (socketMessage?.messageType) {
                SocketMessageType.MARKET_HOURS -> {
                    val marketHours = socketMessage.payload
                        .convertJsonElementToModel<SocketMarketHours>(gson)
                    Timber.tag(TAG)
                        .i("Received MARKET_HOURS object ${marketHours?.toString()}")

                    marketHours?.let {
                        marketHoursFlow.emit(it.marketHours)
                    }
                }

                SocketMessageType.USER_NOTIFICATION -> {
                    handleUserNotification(socketMessage.payload)
                }

                // All three stream types share one handler and differ only in the logged type.
                SocketMessageType.USER_STREAM, SocketMessageType.TOPIC_STREAM, SocketMessageType.SYMBOL_STREAM -> {
                    Timber.tag(TAG)
                        .i("Socket message received with type ${socketMessage.messageType}")

                    handleStreamMessage(socketMessage.payload)
                }

                SocketMessageType.EARNINGS -> {
                    handleEarnings(socketMessage.payload)
                }

                // The branch value is null when the payload fails to convert, since quote?.let
                // then does nothing.
                SocketMessageType.QUOTE -> {
                    val quote = socketMessage.payload
                        .convertJsonElementToModel<SymbolQuoteV2PriceDTO>(gson)
                    Timber.tag(TAG)
                        .i("Received QUOTE object for symbol ${quote?.symbol}")

                    quote?.let {
                        quoteFlow.emit(it)
                    }
                }

                // The batch stays an untyped String-keyed map and is emitted as a whole.
                SocketMessageType.QUOTE_BATCH -> {
                    val quotes = socketMessage.payload
                        .convertJsonElementToModel<Map<String, Any>>(gson)

                    quotes?.let {
                        quoteBatchFlow.emit(it)
                    }
                }

                SocketMessageType.CHART_NOTIFICATION -> {
                    handleChartNotification(socketMessage.payload)
                }

                else -> Timber.tag(TAG)
                    .e("Unsupported Socket message type ${socketMessage?.messageType}")
            }
        }.orElseCompute { logUnsupportedJsonException() }
    }
}
