/*
 * Keeps track of which visible feed rows hold active price-prediction cards, grouped by their
 * symbol, and subscribes the socket to those symbols. A refresh runs once after onStart and again
 * each time scrolling settles. The optional symbolName is always added to the subscription.
 * itemsBySymbol is read from outside when a quote arrives, to find the rows that need patching.
 * updatesLiveData exposes the socket's chartFlow.
 */
package org.pelnenex.android.activity.priceprediction.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

internal class PricePredictionSocketListenerV2(
    private val recyclerView: RecyclerView,
    private val symbolName: String?,
    private val stSocketV3: STSocketV3
) : DefaultLifecycleObserver {

    /**
     * Maps a symbol to (adapter position → message) for visible rows with an active card only;
     * each refresh rebuilds it.
     */
    val itemsBySymbol = mutableMapOf<String, MutableMap<Int, MessageDomain>>()

    /**
     * Symbol list last sent to the socket; an identical list is not sent again.
     */
    private var lastSymbols: List<String> = listOf()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollIdle(recyclerView)
        }
    }

    init {
        // Registered at construction and removed again in onDestroy.
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Each read converts chartFlow into a new LiveData, so a caller should read this once and keep
     * the result.
     */
    val updatesLiveData: LiveData<SymbolQuoteV2PriceDTO>
        get() = stSocketV3.chartFlow.asLiveData()

    private fun refreshSubscriptions(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) return
        if (recyclerView.adapter == null) return
        if (recyclerView.adapter !is StreamAdapterV2) return

        // Only a LinearLayoutManager is supported; any other manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter as StreamAdapterV2

        // When no row is visible, both values are NO_POSITION (-1), so the loop runs only for -1,
        // which the position >= 0 check skips.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        val allValidPositions = mutableSetOf<Int>()
        for (position in firstVisibleItem..lastVisibleItem) {
            if (adapter.itemCount > 0 && position >= 0) {
                val messageDomain = adapter.getMessageAt(position)
                val predictionDomain =
                    messageDomain?.message?.pricePredictionDomain?.activeCardDomain
                if (messageDomain != null && predictionDomain != null) {
                    val pricePredictionDomain = messageDomain.message!!.pricePredictionDomain!!
                    val symbolIdentifier: String = pricePredictionDomain.symbol.symbol

                    val map = itemsBySymbol.getOrPut(symbolIdentifier) {
                        mutableMapOf()
                    }

                    map[position] = messageDomain

                    allValidPositions.add(position)
                }
            }
        }

        // Drops positions that are no longer visible: if AAPL was tracked at 3 and 4 and only 4 is
        // visible now, its map becomes {4}.
        for ((_, map) in itemsBySymbol) {
            map.keys.retainAll(allValidPositions)
        }

        // A symbol with no visible rows left is removed, so it drops out of the subscription.
        itemsBySymbol.values.removeIf { it.isEmpty() }

        val mutableSymbols = itemsBySymbol.keys.toList().toMutableList()

        // The fixed symbol is added last, and only if no visible card already supplied it.
        symbolName?.let {
            if (!mutableSymbols.contains(it)) mutableSymbols.add(it)
        }
        // The comparison depends on order. The list is empty only when symbolName is null and no
        // card is visible; then resume() is called instead of subscribeSymbols.
        if (lastSymbols != mutableSymbols) {
            if (mutableSymbols.isEmpty()) stSocketV3.resume()
            else stSocketV3.subscribeSymbols(mutableSymbols.toList())

            lastSymbols = mutableSymbols
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Posted to the view's queue so that positions are read after work already queued on the
        // view, such as a pending layout.
        recyclerView.post { postRefresh() }

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun postRefresh() {
        refreshSubscriptions(recyclerView)
    }

    private fun onScrollIdle(recyclerView: RecyclerView) {
        refreshSubscriptions(recyclerView)
    }
}
