package org.pelnenex.android.activity.socket

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * Each kind of socket data comes as its own Flow, while connection status is also offered as
 * LiveData.
 */
interface STSocketV3 {
    fun getEventsFlow(): Flow<SocketEvent>
    fun getStatusLiveData(): LiveData<SocketStatus>
    /**
     * The state type is nested in STSocketV3Impl, so this interface depends on its own
     * implementation class.
     */
    fun getConnectionStateFlow(): Flow<STSocketV3Impl.State>
    fun getQuotesFlow(): Flow<SocketQuoteDomain>
    fun getTrendingFlow(): Flow<SocketTrendingDomain>
    fun getNewsFlow(): Flow<SocketNewsDomain>
    fun getChartFlow(): Flow<SocketChartDomain>
    fun getWatchlistFlow(): Flow<SocketWatchListPriceChange>
    fun getNotificationsFlow(): Flow<SocketNotificationDomain>
    fun getPriceFlow(): Flow<SocketPositionChange>
    fun getAlertsFlow(): Flow<SymbolCrossedAlert>
    fun getChatFlow(): Flow<SocketChatEvent>
    fun connect()
    fun pause()
    fun resume()
    fun requestSnapshot()
    fun disconnect()
    fun subscribeSymbols(symbols: List<Pair<String, Long>>)
    fun subscribeEarningsCall(earningsEventId: String, earningsCallSymbol: String)
    fun subscribeChartSymbols(chartSymbols: List<String>)
    fun unsubscribeAll()
    fun reset()
    fun getMessagesFlow(): Flow<SocketMessageDomain>
    fun unsubscribeStream(symbolStreamId: Long?)
    fun resubscribe()

}
