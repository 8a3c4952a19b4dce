/*
 * Runs on each new socket connection: it logs the event, then sends the adapter's pending config
 * if one is set. Without one, it sends a NEW_CONFIG rebuilt from the stored payload.
 */
package org.pelnenex.android.activity.socket

import com.neovisionaries.ws.client.WebSocket

import org.pelnenex.android.activity.socket.model.SocketConfig
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

internal fun onSocketConnected(socketAdapter: STSocketV3Impl, newSocket: WebSocket?) {
    socketAdapter.logger.logCrashlytics("Socket connected", "STSocketV3")
    Timber.tag("STSocketV3").i("[CONNECTED] New socket connected: ${newSocket.hashCode()}")

    (socketAdapter.config ?: socketAdapter.payload?.let { SocketConfig("NEW_CONFIG", it) })
        ?.let {
            Timber.tag("STSocketV3").i("Send socket query from socket connected: $it")
            socketAdapter.sendConfig(it)
            // Clearing the pending config after sending means a later reconnect falls back to
            // rebuilding NEW_CONFIG from the stored payload.
            socketAdapter.config = null
        }
        .orElseCompute { Timber.tag("STSocketV3").i("Payload is not present on socket connected") }
}
