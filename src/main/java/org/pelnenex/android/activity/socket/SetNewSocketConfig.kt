/*
 * Replaces the whole subscription. It builds a fresh Payload from the given symbols plus the extra
 * symbol, the stream id, the earnings id and the current token. It stores that payload and
 * extraSymbol on the adapter, sends it as NEW_CONFIG and returns the payload.
 */
package org.pelnenex.android.activity.socket

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.socket.model.Payload
import org.pelnenex.android.activity.socket.model.SocketConfig

import timber.log.Timber

internal fun setNewSocketConfig(
    socketAdapter: STSocketV3Impl,
    newSymbols: List<String>?,
    extraSymbol: String?,
    sourceId: Long?,
    earningsEventId: String?
) = mutableListOf<String>().apply {
    newSymbols?.let { addAll(it) }
    // The extra symbol goes last: ["AAPL"] with "TSLA" gives ["AAPL", "TSLA"], and two nulls give
    // an empty list.
    extraSymbol?.let { add(it) }
}.let { symbols ->
    Payload(
        symbols = symbols,
        symbolStreamId = sourceId,
        earningsEventId = earningsEventId,
        jwtToken = STApplication.getInstance().jwtToken
    )
}.also {
    val socketV3Config = SocketConfig("NEW_CONFIG", it)
    socketAdapter.extraSymbol = extraSymbol
    socketAdapter.payload = it
    Timber.tag("STSocketV3").i("Setting new socket config : $socketV3Config")
    socketAdapter.sendConfig(socketV3Config)
}
