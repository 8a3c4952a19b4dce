/*
 * Loads a trending symbol list, then adds symbol details and sparklines before handing the result
 * to TrendingManager. loadTrending starts the request only when no subscription is active. Its
 * onNext stores the response and builds a comma-joined symbol query, and onCompleted publishes the
 * symbols to the application and calls getTrendingDetails. That step fetches details and
 * sparklines in parallel, combines them and updates TrendingManager. Network work runs on the
 * worker scheduler and callbacks run on the main thread, and the single subscription field holds
 * whichever stage started last.
 */
package org.pelnenex.android.activity.presenter

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.managers.TrendingManager
import org.pelnenex.android.activity.model.SparklineResponse
import org.pelnenex.android.activity.model.TrendingResponse
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.QuotesService
import org.pelnenex.android.activity.network.interfaces.UserInterface
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.SparklineUtils

import rx.Observable
import rx.Subscriber
import rx.Subscription

class TrendingPresenter {
    private var subscription: Subscription? = null
    var trendingResponse: TrendingResponse? = null
    /**
     * Set in the trending onNext and read by getTrendingDetails. That method is only reached after
     * a non-null response has been stored, so this lateinit is assigned by then.
     */
    lateinit var trendingQuery: String

    // Fetch symbol details
    private fun fetchSymbolDetails(query: String) =
        NetworkManager.getQuotesRetrofit()
            .create(QuotesService::class.java)
            .getSymbolDetails2(query)

    // Fetch sparklines
    private fun fetchSparklines(query: String): Observable<SparklineResponse>? {
        return NetworkManager.getQuotesRetrofit()
            .create(QuotesService::class.java)
            .getSparkLines(query)
    }

    // Fetch trending details
    private fun getTrendingDetails(refreshing: Boolean) {
        if (trendingQuery.isEmpty()) {
            GeneralUtils.logEvent("no_trending_query")
            return
        }

        // Each error becomes a null emission, so combineLatest, which waits for one value from
        // both sources, still runs and the manager is still updated.
        val symbolDetailsObservable = fetchSymbolDetails(trendingQuery)!!.onErrorReturn { null }
        val sparklinesObservable = fetchSparklines(trendingQuery)!!.onErrorReturn { null }

        // Replaces the trending-request subscription, so a later cancelSubscription stops this
        // combined request.
        subscription = Observable.combineLatest(symbolDetailsObservable, sparklinesObservable) { symbolDetails, sparklines ->
            if (symbolDetails.isNullOrEmpty()) {
                STApplication.mainActivity?.logMessage("no trending details")
            }

            SparklineUtils.attachSparklineFloats(symbolDetails, sparklines)
            TrendingManager.updateTrending(trendingResponse, symbolDetails, refreshing)
            true
        }
            .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            .subscribe(object : Subscriber<Boolean?>() {
                override fun onCompleted() {}

                override fun onError(t: Throwable) {
                    // Reports the failure to the manager with no details, keeping the same
                    // refreshing flag.
                    TrendingManager.updateTrending(trendingResponse, null, refreshing)
                    STApplication.mainActivity?.logMessage("trending details error")
                }

                override fun onNext(completed: Boolean?) {}
            })
    }

    private fun requestTrending(region: String?, symbolClass: String): Observable<TrendingResponse?>? {
        return NetworkManager.getRetrofit().create(UserInterface::class.java)
            .getTrending(region, "10", symbolClass)
    }

    // Load trending data
    fun loadTrending(region: String?, symbolClass: String, loadDetails: Boolean) {
        // A load that is still running makes this call do nothing. Once a stream ends, RxJava 1's
        // subscribe wrapper unsubscribes it, so a finished load does not block a new one.
        if (subscription == null || subscription?.isUnsubscribed == true) {
            requestTrending(region, symbolClass)
                ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                ?.subscribe(object : Subscriber<TrendingResponse?>() {
                    override fun onCompleted() {
                        if (trendingResponse == null) {
                            GeneralUtils.logEvent("trending_response_null")
                        } else {
                            trendingResponse?.symbols?.let { symbols ->
                                STApplication.getInstance()?.trending = symbols
                            }
                            // The loadDetails argument becomes the refreshing flag passed to
                            // TrendingManager.
                            getTrendingDetails(loadDetails)
                        }
                    }

                    override fun onError(t: Throwable) {
                        GeneralUtils.logEvent("error_trending_response_null")
                    }

                    override fun onNext(response: TrendingResponse?) {
                        when {
                            response == null -> STApplication.mainActivity?.logMessage("trending is returned as null")
                            response.symbols == null -> STApplication.mainActivity?.logMessage("trending symbols are returned as null")
                            response.symbols.isEmpty() -> STApplication.mainActivity?.logMessage("trending symbols are empty")
                        }

                        trendingResponse = response
                        // Items with symbols AAPL, null and MSFT give "AAPL,,MSFT". A null
                        // response or list gives an empty query, which getTrendingDetails rejects.
                        trendingQuery = response?.symbols?.joinToString(",") { it?.symbol ?: "" } ?: ""
                    }
                })
                ?.let { subscription = it }
        }
    }

    fun cancelSubscription() {
        // Only the most recently stored subscription is cancelled.
        if (subscription != null && subscription?.isUnsubscribed == false) {
            subscription?.unsubscribe()
        }
    }
}
