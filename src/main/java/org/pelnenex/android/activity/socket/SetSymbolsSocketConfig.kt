/*
 * Sets the subscribed symbols, always appending the adapter's extra symbol. If no symbols are
 * stored yet, the payload holding them is stored and sent as NEW_CONFIG. Otherwise the stored
 * payload is updated and an UPDATE_CONFIG carrying only the symbols and token is sent.
 */
package org.pelnenex.android.activity.socket

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.socket.model.Payload
import org.pelnenex.android.activity.socket.model.SocketConfig

import timber.log.Timber

internal fun setSymbolsSocketConfig(socketAdapter: STSocketV3Impl, symbols: List<String>?) {
    // Null or empty input returns before anything is stored or sent.
    if (symbols.isNullOrEmpty()) {
        Timber.tag("STSocketV3").i("Symbols are null or empty, so no further action needed")
        return
    }

    val payload = socketAdapter.payload

    val allSymbols = mutableListOf<String>().apply {
        addAll(symbols)
        // The list is replaced, not merged: ["AAPL"] with extra "TSLA" gives ["AAPL", "TSLA"]
        // whatever was stored before.
        socketAdapter.extraSymbol?.let { add(it) }
    }.toList()

    val socketV3Config = when {
        payload?.symbols.isNullOrEmpty() -> {
            // A stored payload with empty symbols is copied, so its earnings id and other fields
            // go out in NEW_CONFIG too.
            val newPayload = payload?.copy(symbols = allSymbols)
                ?: if (STApplication.getInstance().jwtToken != null) {
                    Payload(
                        symbols = allSymbols,
                        jwtToken = STApplication.getInstance().jwtToken
                    )
                } else {
                    null
                }
            Timber.tag("STSocketV3").i("Symbols are not set, so setting new symbols list")
            socketAdapter.payload = newPayload
            SocketConfig("NEW_CONFIG", newPayload)
        }

        else -> {
            val newPayload = Payload(
                symbols = allSymbols,
                jwtToken = STApplication.getInstance().jwtToken
            )
            Timber.tag("STSocketV3").i("Symbols are already set, so update with new symbols list")
            // In this branch the payload is non-null, since its symbols were non-empty. Example:
            // stored [A] with earnings e1, called with [B] and extra X: stored becomes [B, X] with
            // e1, and the update sends [B, X] and the token.
            socketAdapter.payload = payload?.copy(symbols = allSymbols)

            SocketConfig("UPDATE_CONFIG", newPayload)
        }
    }

    Timber.tag("STSocketV3").i("Set symbols to socket config : $socketV3Config")
    socketAdapter.sendConfig(socketV3Config)
}
