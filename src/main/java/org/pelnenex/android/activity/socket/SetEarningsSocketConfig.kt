/*
 * Points the adapter at an earnings event, then sends the change. If the stored payload already
 * has an earnings id, the stored copy gets the new id and an UPDATE_CONFIG goes out. Otherwise a
 * NEW_CONFIG carrying the whole payload is stored and sent. The given symbol becomes the adapter's
 * extra symbol either way.
 */
package org.pelnenex.android.activity.socket

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.socket.model.Payload
import org.pelnenex.android.activity.socket.model.SocketConfig

import timber.log.Timber

internal fun setEarningsSocketConfig(
    socketAdapter: STSocketV3Impl,
    earningsEventId: String?,
    symbol: String?
) {
    // A null id returns before payload, extraSymbol or the socket are touched.
    if (earningsEventId == null) {
        Timber.tag("STSocketV3").i("EarningsEventId is null, so no further action needed")
        return
    }

    val payload = socketAdapter.payload

    val socketV3Config = when {
        payload?.earningsEventId != null -> {
            Timber.tag("STSocketV3").i("Earnings event Id is already set, so update with new earnings event Id")
            // The sent update holds just the new id and current token, while the stored copy keeps
            // its other fields. Example: stored symbols [A] with id e1, called with e2: stored
            // becomes [A] with e2, and the update carries only e2 and the token.
            val newPayload = Payload(
                earningsEventId = earningsEventId,
                jwtToken = STApplication.getInstance().jwtToken
            )

            socketAdapter.payload = payload.copy(earningsEventId = earningsEventId)
            SocketConfig("UPDATE_CONFIG", newPayload)
        }

        else -> {
            // With no stored payload a new one is built from the id and token, and both the stored
            // payload and the sent NEW_CONFIG carry it.
            val newPayload = payload?.copy(earningsEventId = earningsEventId) ?: Payload(
                earningsEventId = earningsEventId,
                jwtToken = STApplication.getInstance().jwtToken
            )

            Timber.tag("STSocketV3").i("Earnings event Id is not set, so setting new earnings event Id")
            // When a payload exists without an earnings id, the copy keeps its other fields, such
            // as symbols, and all of them go out in NEW_CONFIG.
            socketAdapter.payload = newPayload
            SocketConfig("NEW_CONFIG", newPayload)
        }
    }

    // Runs on both branches, and a null symbol clears the stored extra symbol;
    // setSymbolsSocketConfig appends this value to later symbol lists.
    socketAdapter.extraSymbol = symbol

    Timber.tag("STSocketV3").i("Set Earnings event Id to socket config : $socketV3Config")
    socketAdapter.sendConfig(socketV3Config)
}
