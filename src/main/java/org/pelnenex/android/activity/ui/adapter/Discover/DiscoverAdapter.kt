/*
 * Drives a RecyclerView with two layouts: a discover page made of sections, and a search page with
 * a bar, a title row and one row per result. In discover mode updatePositions lays the sections
 * out one after another and stores where each one starts. getItemCount reruns it on every call,
 * getItemViewType maps a position back to its section by comparing it with those starts, and
 * onBindViewHolder subtracts a section's start to index into that section's data. Callers push
 * data through setters, which store it and notify RecyclerView; focusing the search bar switches
 * the adapter into search mode, fed by applySearchResults. Live socket prices arrive through
 * refreshItem, and all navigation goes through a weak fragment reference that clearReferences
 * drops.
 */
package org.pelnenex.android.activity.ui.adapter.Discover

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.competition.model.LeaderboardWidgetData
import org.pelnenex.android.activity.databinding.EarningsCallCarouselBinding
import org.pelnenex.android.activity.databinding.FollowUserBinding
import org.pelnenex.android.activity.databinding.LeaderboardWidgetBinding
import org.pelnenex.android.activity.databinding.VideoStreamsItemBinding
import org.pelnenex.android.activity.earningscall.adapter.viewholders.EarningsCallCarouselViewHolder
import org.pelnenex.android.activity.earningscall.adapter.viewholders.VideoStreamsItemViewHolder
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.managers.TrendingManager
import org.pelnenex.android.activity.model.OverFlowItem
import org.pelnenex.android.activity.model.Search.SearchHistory
import org.pelnenex.android.activity.model.SearchResponse
import org.pelnenex.android.activity.model.SearchResult
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.calendar.CalendarResponse
import org.pelnenex.android.activity.model.calendar.Earnings
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.model.symbol.IndexItem
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.socket.STSocket
import org.pelnenex.android.activity.ui.adapter.CommonDisclosureListener
import org.pelnenex.android.activity.ui.adapter.FollowUserViewHolder
import org.pelnenex.android.activity.ui.adapter.OverflowAdapter
import org.pelnenex.android.activity.ui.adapter.TrendingHorizontalAdapter
import org.pelnenex.android.activity.ui.adapter.TrendingViewHolder
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverFragment
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsEvents
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsLocation
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.MessageUtils
import org.pelnenex.android.activity.util.SymbolUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Adapter for the discover screen.
 *
 * In discover mode it shows the search bar, trending, leaderboard, earnings call, accounts to follow,
 * indices, earnings and news sections. In search mode it shows search history or search results.
 */
class DiscoverAdapter(
    fragment: DiscoverFragment,
    isLiveEventsOnWatchlistTrendingIndicatorEnabled: Boolean,
    isBifurcatedSearchEnabled: Boolean,
    isCryptoThemeEnabled: Boolean,
    analyticsListener: ((WhoToFollowAnalyticsEvents, WhoToFollowAnalyticsLocation) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TrendingHorizontalAdapter.TrendingHorizontalAdapterClickListener,
    CommonDisclosureListener {

    /**
     * DISCOVER shows the sectioned page laid out by updatePositions, and SEARCH shows the bar, a
     * title row and the results. getItemCount, getItemViewType and onBindViewHolder all branch on
     * this value before anything else.
     */
    enum class DISCOVER_MODE {
        DISCOVER,
        SEARCH
    }

    /**
     * Used only to pick the search title text: HISTORY shows "Recently Searched" and RESULT shows
     * "Results". Focusing an empty search bar sets HISTORY, and showSearchSuggestions sets RESULT.
     */
    enum class RESULT_MODE {
        HISTORY,
        RESULT
    }

    /**
     * Taken from the trending view holder each time the trending row binds, so that refreshItem
     * and refreshTrendingItem can repaint single trending entries. It stays null until the
     * trending row has been bound once, and until then those refreshes do nothing.
     */
    private var trendingAdapter: TrendingHorizontalAdapter? = null
    /**
     * Set when the follow row is created, so that setAccountsToFollowData can push users into the
     * row later and clearReferences can drop its block listener.
     */
    private var followUserViewHolder: FollowUserViewHolder? = null
    /**
     * Kept so that updateTrendingFilterLabel can change the filter text without rebinding the
     * whole trending row.
     */
    private var trendingViewHolder: TrendingViewHolder? = null
    private var earningsCarouselViewHolder: EarningsCallCarouselViewHolder? = null
    /**
     * Maps symbol keys to SymbolPrices for the index rows; refreshItem passes the entry that
     * matches a socket update to SymbolUtils.updatePrices.
     */
    private var indexPrices: HashMap<*, *>? = null
    private var stockArticles: List<StockArticle>? = null
    private var calendarResponse: CalendarResponse? = null
    /**
     * Prices for today's earnings stocks, keyed by symbol. Only while this is non-null does
     * updatePositions count earnings rows, updateSocketSymbols subscribe earnings symbols and
     * refreshItem look for earnings matches.
     */
    private var earningsPrices: HashMap<*, *>? = null
    /**
     * Prices for symbol search results, keyed by symbol. setSearchPrices fills it after
     * applySearchResults has asked the fragment to fetch them.
     */
    private var searchPrices: HashMap<*, *>? = null
    private var indices: ArrayList<IndexItem>? = null
    private var leaderboardData: LeaderboardWidgetData? = null
    /**
     * Items for the earnings call carousel. A null or empty list leaves the carousel row out of
     * the layout.
     */
    private var earningsCallCarouselData: List<*>? = null
    /**
     * Passed to the carousel binding with its data; setJoinedSymbol replaces it and rebinds only
     * the carousel row.
     */
    private var joinedSymbol: String? = null
    private var earningsCallInit: EarningsCallInitializationDomain? = null
    private var countdown: EarningsCallRemainingTimeWithSymbol? = null
    /**
     * Passed to the video streams row binding together with countdown; both may still be null when
     * that row first binds.
     */
    private var connectionCounts: Map<*, *>? = null
    private var searchHistory: SearchHistory? = null
    /**
     * The search input, registered by SearchBarViewHolder when it is built and handed to the
     * fragment whenever the keyboard is hidden.
     */
    private var searchTextView: TextView? = null
    /**
     * Total discover rows from the last updatePositions call; refreshItem checks row positions
     * against it before notifying.
     */
    private var itemCount = 0
    /**
     * Today's date formatted as "yyyy-MM-dd", the key into calendarResponse.earnings.
     * updatePositions rewrites it only while earningsPrices is set, and updateSocketSymbols
     * rewrites it on every call, so all earnings lookups use the date from the latest of those
     * calls.
     */
    private var dateString: String = ""
    /**
     * Ids of the two overflow menu entries, compared with the id of the clicked item in the popup
     * listener.
     */
    private var addToWatchlistId = 0
    private val removeFromWatchlistId = 1
    private var discoverMode: DISCOVER_MODE = DISCOVER_MODE.DISCOVER
    private var resultMode: RESULT_MODE = RESULT_MODE.HISTORY
    private var fragmentRef: WeakReference<DiscoverFragment>? = WeakReference(fragment)
    private var searchResponse: SearchResponse? = null
    private var searchBarViewHolder: SearchBarViewHolder? = null
    /**
     * Start positions of the discover sections. Each holds noPosition while its section is absent.
     * updatePositions resets and recomputes them together, so they agree with each other only
     * after that call.
     */
    private var searchBarPosition = -1
    private var trendingPosition = -1
    private var earningsCarouselPosition = -1
    private var leaderboardPosition = -1
    private var followUserPosition = -1
    private var indicesTitlePosition = -1
    private var indicesStartPosition = -1
    private var earningsTitlePosition = -1
    private var earningsStartPosition = -1
    private var newsTitlePosition = -1
    private var articlesStartPosition = -1
    private var videoStreamsPosition = -1
    /**
     * Marks a section that has no row. RecyclerView positions start at 0, so comparing a position
     * with -1 never matches a real row.
     */
    private var noPosition = -1
    /**
     * Number of index rows, taken from the list passed to setIndicesData.
     */
    private var indicesCount = 0
    /**
     * Number of earnings rows, taken from today's calendar stocks and capped at 5 in
     * updatePositions.
     */
    private var earningsPreviewCount = 0
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct because RecyclerView reuses holders by type.
     */
    private val searchBarViewType = 0
    private val trendingViewType = 1
    private val followUserViewType = 2
    private val indicesTitleViewType = 3
    private val symbolViewType = 4
    private val earningsTitleViewType = 5
    private val newsTitleViewType = 6
    private val articlesViewType = 7
    private val titleViewType = 8
    private val searchResultViewType = 9
    private val leaderboardViewType = 10
    private val earningsCarouselViewType = 12
    private val videoStreamsViewType = 13

    /**
     * Constructor flags copied into fields. liveEventsEnabled is passed to the trending holder's
     * bind, bifurcatedSearchEnabled drops the search bar row from discover mode, and
     * cryptoThemeEnabled swaps the positive price color and is passed to TrendingViewHolder.
     */
    private var liveEventsEnabled = isLiveEventsOnWatchlistTrendingIndicatorEnabled
    private var bifurcatedSearchEnabled = isBifurcatedSearchEnabled
    private var cryptoThemeEnabled = isCryptoThemeEnabled
    /**
     * Pixel size requested from GeneralUtils.getResizedImageUrl for article thumbnails; the height
     * equals the width, giving a 92 dp square.
     */
    private var imageWidth = GeneralUtils.dpToPx(92f)
    private var imageHeight = imageWidth
    /**
     * Read only when the trending holder is created, so it has to be set before the trending row
     * is inflated to take effect.
     */
    private var trendingTopicsEnabled = false
    private var analyticsListener: ((WhoToFollowAnalyticsEvents, WhoToFollowAnalyticsLocation) -> Unit)? =
        analyticsListener

    /**
     * Positions are computed once at construction, so they are valid before RecyclerView asks for
     * the first count.
     */
    init {
        updatePositions()
    }

    // Recomputes the position of every section and the total item count.
    private fun updatePositions() {
        // Earnings rows are counted only when earningsPrices is set. The key is today's date in
        // the device's default time zone, and a calendar with no stock list for today leaves the
        // count at its previous value.
        if (earningsPrices != null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            dateString = dateFormat.format(date)
            if (calendarResponse?.earnings?.get(dateString)?.stocks != null) {
                earningsPreviewCount = calendarResponse!!.earnings!![dateString]!!.stocks.size
            }
        }
        // At most five earnings rows are shown; for example, eight stocks today still give 5 rows.
        if (earningsPreviewCount > 5) {
            earningsPreviewCount = 5
        }
        // Every position is reset first, so a section that has gone since the last call cannot
        // keep an old position.
        searchBarPosition = noPosition
        trendingPosition = noPosition
        earningsCarouselPosition = noPosition
        followUserPosition = noPosition
        leaderboardPosition = noPosition
        indicesTitlePosition = noPosition
        indicesStartPosition = noPosition
        earningsTitlePosition = noPosition
        earningsStartPosition = noPosition
        newsTitlePosition = noPosition
        articlesStartPosition = noPosition
        videoStreamsPosition = noPosition
        itemCount = 0
        // When bifurcated search is on, the search bar is not part of this list and trending
        // becomes position 0.
        if (!bifurcatedSearchEnabled) {
            searchBarPosition = itemCount++
            itemCount = searchBarPosition + 1
        }

        // Trending always takes a row. The optional rows that follow (leaderboard, video streams,
        // carousel) each take the next position only when their data exists, and always in that
        // order.
        trendingPosition = itemCount++

        if (leaderboardData != null) {
            leaderboardPosition = itemCount++
        }
        if (earningsCallInit != null) {
            videoStreamsPosition = itemCount++
        }
        if (earningsCallCarouselData?.isNotEmpty() == true) {
            earningsCarouselPosition = itemCount++
        }
        // From the follow row onward, positions are chained by arithmetic. Example: search bar 0,
        // trending 1, leaderboard 2, no streams or carousel, 3 indices, 2 earnings and 4 articles
        // give follow 3, indices title 4, indices 5 to 7, earnings title 8, earnings 9 to 10, news
        // title 11, articles 12 to 15 and itemCount 16.
        followUserPosition = itemCount
        indicesTitlePosition = itemCount + 1
        indicesStartPosition = indicesTitlePosition + 1
        earningsTitlePosition = indicesStartPosition + indicesCount
        earningsStartPosition = earningsTitlePosition + 1
        newsTitlePosition = earningsStartPosition + earningsPreviewCount
        articlesStartPosition = newsTitlePosition + 1
        itemCount = articlesStartPosition
        // Articles are the last section, so the count is the articles start plus the number of
        // articles, or just the start when there are none.
        itemCount += if (stockArticles != null) {
            stockArticles!!.size
        } else {
            0
        }
    }

    /**
     * Updates the label of Trending row for each of the selected filters .
     *
     * @param filterOption selected [FilterOption] for trending list.
     */
    fun updateTrendingFilterLabel(filterOption: FilterOption) {
        // The safe calls make this a no-op until the trending row exists. The label is the
        // option's string resource, resolved in the holder's context.
        trendingViewHolder
            ?.getFilterView()
            ?.text = trendingViewHolder?.itemView?.context?.getString(filterOption.displayResId)
    }

    /**
     * Receives requested prices for search and refreshes views.
     *
     * @param prices requested symbol prices.
     */
    fun setSearchPrices(prices: HashMap<*, *>) {
        // Positions are recomputed and every row rebinds, so visible symbol results pick up the
        // new prices from searchPrices.
        searchPrices = prices
        updatePositions()
        notifyDataSetChanged()
    }

    /**
     * Opens the trending screen of the fragment.
     */
    override fun onTrendingRefreshRequested() {
        // Called back by the trending row. Nothing happens once the fragment is cleared or
        // collected.
        fragmentRef?.get()?.openTrending()
    }

    /**
     * Only stores the mode. Nothing is notified here, so callers refresh the list themselves for
     * the change to show.
     */
    fun setDiscoverMode(discoverMode: DISCOVER_MODE) {
        this.discoverMode = discoverMode
    }

    fun setResultMode(resultMode: RESULT_MODE) {
        this.resultMode = resultMode
    }

    fun setSearchTextView(textView: TextView?) {
        searchTextView = textView
    }

    /**
     * Positions are not recomputed here. In discover mode getItemCount does that when RecyclerView
     * reads the count after the notify.
     */
    fun setStockArticles(stockArticles: List<StockArticle>) {
        this.stockArticles = stockArticles
        notifyDataSetChanged()
    }

    fun setEarningsCallCarouselData(earningsCallCarouselData: List<*>, joinedSymbol: String?) {
        // The old position is read before updatePositions, so a row that leaves can be removed at
        // the place RecyclerView still holds for it.
        val previousPosition = earningsCarouselPosition
        this.earningsCallCarouselData = earningsCallCarouselData
        this.joinedSymbol = joinedSymbol
        updatePositions()

        // A carousel row that goes is removed at its old place, one that comes is inserted, and
        // one that stays is changed.
        if (earningsCarouselPosition != noPosition) {
            // Example: with search bar 0, trending 1 and no leaderboard or streams, a carousel
            // that appears gets position 2 and is reported as inserted there.
            if (previousPosition == noPosition) notifyItemInserted(earningsCarouselPosition) else notifyItemChanged(earningsCarouselPosition)
        } else if (previousPosition != noPosition) {
            notifyItemRemoved(previousPosition)
        }
    }

    /**
     * The keyboard is hidden through the fragment, using the input that SearchBarViewHolder
     * registered.
     */
    fun hideSearchKeyboard() {
        if (fragmentRef?.get() != null) {
            fragmentRef?.get()?.hideKeyboard(searchTextView)
        }
    }

    fun setJoinedSymbol(joinedSymbol: String?) {
        this.joinedSymbol = joinedSymbol
        // Only the row at earningsCarouselPosition is rebound, so the carousel picks up the new
        // symbol without touching other rows.
        notifyItemChanged(earningsCarouselPosition)
    }

    /**
     * The flag takes effect only when the trending holder is next created in onCreateViewHolder.
     */
    fun setTrendingTopicsEnabled(enabled: Boolean) {
        trendingTopicsEnabled = enabled
    }

    fun setEarningsCallInit(earningsCallInitializationDomain: EarningsCallInitializationDomain?) {
        val previousPosition = videoStreamsPosition
        earningsCallInit = earningsCallInitializationDomain
        // Positions are recomputed after the old row is kept, so a row that goes is removed at its
        // old place and a row that comes is inserted at its new one.
        updatePositions()
        if (earningsCallInit == null) {
            if (previousPosition != noPosition) notifyItemRemoved(previousPosition)
            return
        }
        if (previousPosition == noPosition) notifyItemInserted(videoStreamsPosition) else notifyItemChanged(videoStreamsPosition)
    }

    /**
     * Clears the fragment reference and the listeners held by the view holders.
     */
    fun clearReferences() {
        // After this, every fragmentRef?.get() call in the adapter and its listeners returns null
        // and does nothing. The follow and carousel holders also drop what they were given.
        fragmentRef = null
        followUserViewHolder?.clearBlockListener()
        earningsCarouselViewHolder?.setPreviewUsers(null)
    }

    /**
     * A new indicesCount shifts every position after the indices, and getItemCount recomputes them
     * during the full refresh that follows.
     */
    fun setIndicesData(indices: ArrayList<IndexItem>, prices: HashMap<*, *>) {
        this.indices = indices
        this.indexPrices = prices
        indicesCount = indices.size
        notifyDataSetChanged()
    }

    /**
     * Only the video streams row shows connection counts, so only that row is rebound.
     */
    fun setConnectionCounts(connectionCounts: Map<*, *>) {
        this.connectionCounts = connectionCounts
        notifyItemChanged(videoStreamsPosition)
    }

    /**
     * The countdown is shown only in the video streams row, so only that row is rebound.
     */
    fun setCountdown(countdown: EarningsCallRemainingTimeWithSymbol) {
        this.countdown = countdown
        notifyItemChanged(videoStreamsPosition)
    }

    /**
     * Drops topic and room results, marks watchlist and following state, shows the results
     * and requests prices for the symbol results.
     *
     * @param searchResponse received search response.
     */
    fun applySearchResults(searchResponse: SearchResponse) {
        // Topic and room results are collected first and removed afterwards, because removing from
        // the list inside the loop that walks it would disturb the iteration.
        val forumTopicsAndRoomsSearch = ArrayList<SearchResult>()
        for (result in searchResponse.results) {
            if (result.type == "topic" || result.type == "room") {
                forumTopicsAndRoomsSearch.add(result)
            }
        }
        for (forumTopicsAndRoomsSearchResult in forumTopicsAndRoomsSearch) {
            searchResponse.results.remove(forumTopicsAndRoomsSearchResult)
        }
        // The watchlist and the followed ids are read from the application once and used for the
        // whole marking loop below.
        val watchlist = STApplication.getInstance().watchlist
        val following = STApplication.getInstance().followingIds
        val sb = StringBuilder()

        // Add watchlist and following info to search response
        if (searchResponse.results == null) {
            this.searchResponse = searchResponse
            return
        }
        // A symbol result is marked when its symbol is on the watchlist. Any other result is
        // marked when its string id equals a followed id in string form. Marks are only ever set
        // to true here, never cleared.
        for (result in searchResponse.results) {
            val title = result.symbol
            val id = result.id
            if (result.type == "symbol") {
                if (watchlist != null && watchlist.symbols != null) {
                    for (watchlistItem in watchlist.symbols) {
                        if (watchlistItem.symbol == title) {
                            result.watchlistOrFollowing = true
                            break
                        }
                    }
                }
                // Each symbol result appends its symbol and a comma for the price request; two
                // symbols give "AAA,BBB,".
                sb.append(title).append(",")
            } else {
                if (result.id != null && following != null) {
                    for (followingId in following) {
                        if (followingId.toString() == id) {
                            result.watchlistOrFollowing = true
                            break
                        }
                    }
                }
            }
        }
        // The response is stored and shown before prices arrive. setSearchPrices rebinds the rows
        // later, once the fragment has fetched them.
        this.searchResponse = searchResponse
        notifyDataSetChanged()

        // Fetch symbol prices
        if (sb.isNotEmpty()) {
            // The trailing comma is dropped, so "AAA,BBB," becomes "AAA,BBB". When there are no
            // symbol results the list is empty and no price request is made.
            sb.deleteCharAt(sb.length - 1)
            if (fragmentRef?.get() != null) {
                fragmentRef?.get()?.fetchPrices(sb.toString())
            }
        }
    }

    fun showSearchSuggestions(suggestions: SearchResponse) {
        // The stored response is reordered only when a search history is present.
        if (searchHistory != null) {
            var i = 0
            // Moves results that are in the search history to the front.
            for (k in this.searchResponse?.results?.indices ?: IntRange.EMPTY) {
                // A fresh history iterator is taken for each result, and i counts how many results
                // have already moved to the front, so matches keep their relative order. Example:
                // for results [x, y, z] with x and z in history, x swaps with itself (i becomes
                // 1), y stays, and z swaps into index 1, giving [x, z, y].
                val historyListIterator = searchHistory?.getHistoryItem()
                if (historyListIterator != null) {
                    while (historyListIterator.hasNext()) {
                        val searchItem = historyListIterator.next()
                        if (searchItem.id == this.searchResponse?.results?.get(k)?.id) {
                            Collections.swap(this.searchResponse?.results, k, i)
                            i++
                            break
                        }
                    }
                }
            }
        }
        // When there are no stored results, the suggestions are not applied and the result mode
        // stays as it was.
        if (this.searchResponse?.results == null) {
            return
        }
        // applySearchResults replaces the stored response with the suggestions, marks them and
        // requests their prices; the title then switches to "Results".
        applySearchResults(suggestions)
        resultMode = RESULT_MODE.RESULT
    }

    fun updateSocketSymbols() {
        // A set, so a symbol that appears in more than one section is subscribed only once.
        val set = HashSet<String>()

        // Add symbols from the indices section
        indices?.let { indexItems ->
            for (index in indexItems) {
                index.symbol?.let { set.add(it) }
            }
        }
        // The set is handed to TrendingManager.addTrendingSymbols after the index symbols and
        // before any earnings symbols are added.
        TrendingManager.addTrendingSymbols(set)
        // At most five earnings stocks are added, which matches the five-row cap in
        // updatePositions. Null entries are neither counted nor added, and they do not end the
        // loop.
        val stockCount = 5
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        dateString = dateFormat.format(date)
        // Earnings symbols are added only when earnings prices exist and the calendar has an entry
        // under today's date.
        if (earningsPrices != null && calendarResponse?.earnings?.get(dateString) != null) {
            var count = 0
            val stocks = calendarResponse?.earnings?.get(dateString)?.stocks
            if (stocks != null) {
                for (stock in stocks) {
                    if (stock != null) {
                        set.add(stock.symbol)
                        count++
                    }
                    if (count == stockCount) {
                        break
                    }
                }
            }
        }
        // connectToSocket is called only when setSocketSymbols returns true.
        if (STSocket.setSocketSymbols(set)) {
            STSocket.connectToSocket()
        }
    }

    fun dismissSearchInput() {
        fragmentRef?.get()?.hideKeyboard(searchTextView)
    }

    /**
     * Each result's string id is parsed to Int and compared; a non-numeric id makes toInt throw
     * NumberFormatException. Only the first match is flipped, and then the whole list rebinds.
     */
    fun toggleResultFollowState(id: Int) {
        val response: SearchResponse = searchResponse ?: return
        if (response.results == null) return
        for (searchResult in response.results) {
            if (searchResult.id.toInt() == id) {
                searchResult.watchlistOrFollowing = !searchResult.watchlistOrFollowing
                notifyDataSetChanged()
                return
            }
        }
    }

    fun getEarningsPrices(): HashMap<*, *>? {
        return earningsPrices
    }

    fun getCalendarResponse(): CalendarResponse? {
        return calendarResponse
    }

    fun getSearchHistory(): SearchHistory? {
        return searchHistory
    }

    fun getIndices(): ArrayList<IndexItem>? {
        return indices
    }

    fun getDiscoverMode(): DISCOVER_MODE {
        return discoverMode
    }

    fun getSearchResponse(): SearchResponse? {
        return searchResponse
    }

    /**
     * Ignored when the symbol is null or the fragment is gone.
     */
    override fun onTrendingSymbolClicked(selectedSymbol: String?) {
        val fragment = fragmentRef?.get()
        if (fragment != null && selectedSymbol != null) {
            fragment.openSymbol(selectedSymbol)
        }
    }

    /**
     * The date key last written by updatePositions or updateSocketSymbols.
     */
    fun getDateString(): String {
        return dateString
    }

    fun getFragmentRef(): WeakReference<DiscoverFragment>? {
        return fragmentRef
    }

    fun getAnalyticsListener(): ((WhoToFollowAnalyticsEvents, WhoToFollowAnalyticsLocation) -> Unit)? {
        return analyticsListener
    }

    override fun getItemCount(): Int {
        var i = 0

        // In discover mode the layout is recomputed on every count query. This is how the setters
        // that do not recompute positions still reach RecyclerView before binding.
        when (discoverMode) {
            DISCOVER_MODE.DISCOVER -> {
                updatePositions()
                i = itemCount
            }

            DISCOVER_MODE.SEARCH -> {
                // Search mode always has the search bar row and the title row, plus one row per
                // result; three results give a count of 5.
                i = 2
                if (searchResponse?.results != null) {
                    i += searchResponse?.results?.size!!
                }
            }
        }
        return i
    }

    override fun getItemViewType(position: Int): Int {
        if (discoverMode == DISCOVER_MODE.DISCOVER) {
            // Exact matches against the single-row positions are checked first, and absent
            // sections hold -1 so they never match. Any other position is a symbol row if it falls
            // before the end of the indices or the earnings block, and an article otherwise. With
            // indices at 5 to 7 and earnings at 9 to 10, position 6 is a symbol (6 < 8), 10 is a
            // symbol (10 < 11) and 13 is an article.
            return if (position == searchBarPosition) {
                searchBarViewType
            } else if (position == trendingPosition) {
                trendingViewType
            } else if (position == leaderboardPosition) {
                leaderboardViewType
            } else if (position == earningsCarouselPosition) {
                earningsCarouselViewType
            } else if (position == followUserPosition) {
                followUserViewType
            } else if (position == videoStreamsPosition) {
                videoStreamsViewType
            } else if (position == indicesTitlePosition) {
                indicesTitleViewType
            } else if (position == earningsTitlePosition) {
                earningsTitleViewType
            } else if (position == newsTitlePosition) {
                newsTitleViewType
            } else if (position < indicesStartPosition + indicesCount) {
                symbolViewType
            } else if (position < earningsStartPosition + earningsPreviewCount) {
                symbolViewType
            } else {
                articlesViewType
            }
        } else {
            // In search mode only positions 0 and 1 are fixed rows; every later position is a
            // result.
            return when (position) {
                0 -> {
                    searchBarViewType
                }

                1 -> {
                    titleViewType
                }

                else -> {
                    searchResultViewType
                }
            }
        }
    }

    /**
     * Shows the fragment's disclosure dialog and reports the click to the analytics listener. The
     * report is sent even when the fragment is gone.
     */
    override fun onInfoIconClicked() {
        if (fragmentRef?.get() != null) {
            fragmentRef?.get()?.showDisclosureDialog()
        }
        analyticsListener?.invoke(
            WhoToFollowAnalyticsEvents.CLICKED_ON_INFO_ICON,
            WhoToFollowAnalyticsLocation.DISCOVER_LOCATION
        )
    }

    override fun onDisclosureLinkClicked() {
        fragmentRef?.get()?.openPartnerLink()
    }

    /**
     * Binds data to views.
     *
     * @param holder   viewholder to be populated.
     * @param position position of item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Search mode binds only the title and result rows. The search bar holder needs no binding
        // because its listeners were set when it was created.
        if (discoverMode == DISCOVER_MODE.SEARCH) {
            when (type) {
                searchBarViewType -> {
                }

                titleViewType -> {
                    val titleViewHolder = holder as TitleViewHolder
                    if (resultMode == RESULT_MODE.HISTORY) {
                        titleViewHolder.getTitle().text = "Recently Searched"
                    } else {
                        titleViewHolder.getTitle().text = "Results"
                    }
                    titleViewHolder.getViewMoreText()?.visibility = View.GONE
                }

                else -> {
                    val searchViewHolder = holder as SearchResultViewHolder
                    // Result rows start at position 2, so position 4 shows results[2].
                    val r = searchResponse?.results?.get(position - 2)
                    // A green check means the symbol is on the watchlist or the user is followed;
                    // a blue plus means neither.
                    if (r?.watchlistOrFollowing!!) {
                        searchViewHolder.getStatusImage()
                            .setImageResource(R.mipmap.green_check)
                    } else {
                        searchViewHolder.getStatusImage()
                            .setImageResource(R.mipmap.blue_plus_circle)
                    }
                    // A non-null symbol makes this a symbol result; any other result is shown as a
                    // user, with avatar and badges.
                    if (r.symbol != null) {
                        searchViewHolder.getNameText().text = r.symbol
                        searchViewHolder.getDescriptionText().text = r.title
                        searchViewHolder.getAvatar().visibility = View.INVISIBLE
                        searchViewHolder.getVerifiedBadge().visibility = View.GONE
                        searchViewHolder.getRepresentativeBadge().visibility = View.GONE
                        // Tapping the row opens the symbol, adds the result to the search history
                        // and writes the history back to shared preferences.
                        searchViewHolder.itemView.setOnClickListener {
                            fragmentRef?.get()?.hideKeyboard(searchTextView)
                            fragmentRef?.get()?.openSymbol(r.symbol)
                            searchHistory?.addToHistory(r)
                            SharedPreferencesManager.saveSearchHistory(searchHistory)
                        }
                        // Adding changes the flag and icon at once. Removal happens only when the
                        // symbol is found in the application's watchlist at click time; if it is
                        // not found, the row stays marked.
                        searchViewHolder.getStatusImageHit().setOnClickListener {
                            if (!r.watchlistOrFollowing) {
                                fragmentRef?.get()?.addSymbolToWatchlist(r.symbol)
                                r.watchlistOrFollowing = true
                                searchViewHolder.getStatusImage().setImageResource(R.mipmap.green_check)
                            } else if (STApplication.getInstance().watchlist.symbols != null) {
                                for (i in 0 until STApplication.getInstance().watchlist.symbols.size) {
                                    if (STApplication.getInstance().watchlist.symbols[i].symbol == r.symbol) {
                                        fragmentRef?.get()?.removeSymbolFromWatchlist(r.symbol)
                                        r.watchlistOrFollowing = false
                                        searchViewHolder.getStatusImage()
                                            .setImageResource(R.mipmap.blue_plus_circle)
                                        return@setOnClickListener
                                    }
                                }
                            }
                        }
                        searchViewHolder.getPriceSwitcher().visibility = View.VISIBLE
                        searchViewHolder.getPriceChangeText().visibility = View.VISIBLE
                        val prices = searchPrices?.get(r.symbol) as SymbolPrices?
                        if (prices != null) {
                            val last: Double
                            val change: Double
                            val percentChange: Double
                            // With no extended-hours type the regular last, change and percent
                            // change are used. Pre-market uses the extended-hours values alone.
                            // Any other type shows the extended price with the changes summed: a
                            // change of 1.00 plus 0.50 extended shows 1.50, and 2.0% plus 0.4%
                            // shows 2.4%.
                            if (prices.extendedHoursType == null) {
                                last = prices.last
                                change = prices.change
                                percentChange = prices.percentChange
                            } else {
                                if ("PreMarket" == prices.extendedHoursType) {
                                    last = prices.extendedHoursPrice
                                    change = prices.extendedHoursChange
                                    percentChange = prices.extendedHoursPercentChange
                                } else {
                                    last = prices.extendedHoursPrice
                                    change = prices.change + prices.extendedHoursChange
                                    percentChange =
                                        prices.percentChange + prices.extendedHoursPercentChange
                                }
                            }
                            searchViewHolder.getPriceSwitcher().setText(SymbolUtils.formatPrice(last, false))
                            val changeString = SymbolUtils.formatPriceChange(null, last, change, percentChange)
                            val s = SpannableString(changeString)
                            // The first character of the change text is drawn at 80% size.
                            s.setSpan(RelativeSizeSpan(0.8f), 0, 1, 0)
                            searchViewHolder.getPriceChangeText().setText(s)
                            val mainActivity = STApplication.mainActivity
                            if (mainActivity != null) {
                                // Positive change is green, or yellow with the crypto theme;
                                // negative is red and zero is grey. Colors are set only when a
                                // main activity is available to resolve them.
                                if (percentChange > 0) {
                                    searchViewHolder.getPriceChangeText()
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                mainActivity,
                                                if (cryptoThemeEnabled) R.color.color_yellow_1 else R.color.price_change_color_green
                                            )
                                        )
                                } else if (percentChange < 0) {
                                    searchViewHolder.getPriceChangeText()
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                mainActivity,
                                                R.color.price_change_color_red
                                            )
                                        )
                                } else {
                                    searchViewHolder.getPriceChangeText()
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                mainActivity,
                                                R.color.color_light_grey_4
                                            )
                                        )
                                }
                            }
                        } else {
                            // Without prices, the price texts are emptied so a reused holder does
                            // not keep another result's numbers.
                            searchViewHolder.getPriceSwitcher().setCurrentText("")
                            searchViewHolder.getPriceChangeText().text = ""
                        }
                    } else {
                        // User results hide the price views with INVISIBLE, which keeps their
                        // space in the row layout.
                        searchViewHolder.getPriceSwitcher().visibility = View.INVISIBLE
                        searchViewHolder.getPriceChangeText().visibility = View.INVISIBLE
                        searchViewHolder.getNameText().text = r.userName
                        searchViewHolder.getDescriptionText().text = r.name
                        if (r.avatarUrl != null) {
                            searchViewHolder.getAvatar().setImageURI(r.avatarUrl)
                            // The avatar is drawn with a 13 dp corner radius.
                            searchViewHolder.getAvatar()
                                .hierarchy
                                .roundingParams = RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(13f)
                                .toFloat()
                            )
                            searchViewHolder.getAvatar().visibility = View.VISIBLE
                        } else {
                            searchViewHolder.getAvatar().visibility = View.INVISIBLE
                        }
                        if (r.official) {
                            searchViewHolder.getVerifiedBadge().visibility = View.VISIBLE
                        } else {
                            searchViewHolder.getVerifiedBadge().visibility = View.GONE
                        }
                        // The representative badge is updated only while the feature flag is on.
                        if (FeatureFlagManager.companyRepresentativeBadgeEnabled) {
                            if (r.isCompanyRepresentative) {
                                searchViewHolder.getRepresentativeBadge().visibility = View.VISIBLE
                            } else {
                                searchViewHolder.getRepresentativeBadge().visibility = View.GONE
                            }
                        }
                        searchViewHolder.itemView.setOnClickListener {
                            fragmentRef?.get()?.hideKeyboard(searchTextView)
                            fragmentRef?.get()?.openUserProfile(r.userName)
                            searchHistory?.addToHistory(r)
                            SharedPreferencesManager.saveSearchHistory(searchHistory)
                        }
                        // Following is toggled at once in the flag and icon, and then the fragment
                        // is asked to follow or unfollow, with the id parsed to Int.
                        searchViewHolder.getStatusImageHit().setOnClickListener {
                            if (!r.watchlistOrFollowing) {
                                r.watchlistOrFollowing = true
                                searchViewHolder.getStatusImage().setImageResource(R.mipmap.green_check)
                                fragmentRef?.get()?.followUser(r.id.toInt(), r.userName, true)
                            } else {
                                r.watchlistOrFollowing = false
                                searchViewHolder.getStatusImage().setImageResource(R.mipmap.blue_plus_circle)
                                fragmentRef?.get()?.followUser(r.id.toInt(), r.userName, false)
                            }
                        }
                    }
                }
            }
        } else {
            when (type) {
                searchBarViewType -> {
                }

                // The carousel binds only when its data has been set.
                earningsCarouselViewType -> {
                    earningsCallCarouselData?.let { carouselData ->
                        val earningsCallCarouselViewHolder = holder as EarningsCallCarouselViewHolder
                        earningsCallCarouselViewHolder.bind(carouselData, joinedSymbol)
                    }
                }

                trendingViewType -> {
                    val trendingViewHolder = holder as TrendingViewHolder
                    // The inner trending adapter is kept here so that later single-entry refreshes
                    // can reach it.
                    trendingAdapter = trendingViewHolder.getAdapter()
                    // The empty layout is shown while TrendingManager has no trending prices.
                    if (TrendingManager.getTrendingPrices() != null) {
                        trendingViewHolder.getNoTrendingLayout().visibility =
                            View.GONE
                    } else {
                        trendingViewHolder.getNoTrendingLayout().visibility =
                            View.VISIBLE
                    }
                    trendingViewHolder
                        .getRankingsView()
                        .setOnClickListener { fragmentRef?.get()?.openTrending() }
                    // The inner list rebinds on every bind of the trending row, and the adapter
                    // registers itself as the row's listener through a weak reference.
                    trendingViewHolder.getAdapter().notifyDataSetChanged()
                    trendingViewHolder.setListener(WeakReference(this))
                }

                leaderboardViewType -> {
                    val leaderboardViewHolder = holder as LeaderboardWidgetViewHolder
                    // The leaderboard holder reads leaderboardData itself at bind time.
                    leaderboardViewHolder.bind()
                }

                else -> {
                    // Title rows are told apart by position, because three view types share
                    // TitleViewHolder.
                    if (position == indicesTitlePosition || position == earningsTitlePosition || position == newsTitlePosition) {
                        val titleViewHolder = holder as TitleViewHolder
                        titleViewHolder.getViewMoreText()?.visibility = View.VISIBLE
                        var titleTxt = ""
                        if (position == 1) {
                            titleTxt = "PLACE_HOLDER"
                        } else if (position == indicesTitlePosition) {
                            // Only the indices title is set in code; the earnings and news titles
                            // keep the text from their own layouts.
                            titleTxt = "Indices"
                        } else if (position == earningsTitlePosition) {
                            titleTxt = titleViewHolder.getTitle().text.toString()
                            // "View more" on the earnings title opens the calendar with the
                            // response held at the time of the click.
                            titleViewHolder.getViewMoreText()?.setOnClickListener {
                                fragmentRef?.get()?.openEarningsCalendar(calendarResponse)
                            }
                        } else if (position == newsTitlePosition) {
                            titleTxt = titleViewHolder.getTitle().text.toString()
                        }
                        titleViewHolder.getTitle().text = titleTxt
                    } else if (type == symbolViewType) {
                        val symbolVH = holder as SymbolViewHolder
                        var s: SymbolPrices? = null
                        // Symbol rows before the earnings title are indices, at index position -
                        // indicesTitlePosition - 1; with the indices title at 4, position 6 shows
                        // indices[1].
                        if (position < earningsTitlePosition) {
                            if (indexPrices == null) {
                                return
                            }
                            val positionIndex = position - indicesTitlePosition - 1
                            symbolVH.itemView.visibility = View.VISIBLE
                            s = indexPrices?.get(indices?.get(positionIndex)?.symbol) as SymbolPrices?
                            symbolVH.getTickerSubtitleText().text = indices?.get(positionIndex)?.title
                        } else {
                            // Earnings rows index today's stocks the same way; with the earnings
                            // title at 8, position 10 shows stocks[1].
                            val positionIndex = position - earningsTitlePosition - 1
                            symbolVH.itemView.visibility = View.VISIBLE
                            if (calendarResponse?.earnings?.get(dateString) != null) {
                                val stocks =
                                    calendarResponse?.earnings?.get(dateString)?.stocks
                                val stock = stocks?.get(positionIndex)
                                s = earningsPrices?.get(stock?.symbol) as SymbolPrices?
                                symbolVH.getTickerSubtitleText().text = stock?.title
                            }
                        }
                        val price: Double
                        var change: Double
                        var percentChange: Double
                        // Without prices the row shows zero placeholders in grey, and a null
                        // sparkline, which setChartData turns into a hidden chart.
                        if (s == null) {
                            symbolVH.getPriceText().text = "0.00"
                            symbolVH.getPriceChangeText().text = "0.00 (0.00%)"

                            // Default color
                            val ma = STApplication.mainActivity
                            if (ma != null) {
                                val textColor = ContextCompat.getColor(ma, R.color.color_light_grey_4)
                                symbolVH.getPriceChangeText().setTextColor(textColor)

                                // Set chart data with the default color
                                setChartData(null, symbolVH, textColor, 0f)
                            }
                            return
                        }

                        // Populate views with prices
                        var symbol: String = s.symbol!!
                        // The normalized symbol is the one used for the ticker text, the watchlist
                        // check and the row click.
                        symbol = SymbolUtils.normalizeToDot(symbol)
                        symbolVH.getTickerText().text = SymbolUtils.getDisplaySymbol(symbol)
                        // Same price selection as for search results: regular, pre-market only, or
                        // extended price with the changes summed.
                        if (s.extendedHoursType == null) {
                            price = s.last
                            change = s.change
                            percentChange = s.percentChange
                        } else {
                            if ("PreMarket" == s.extendedHoursType) {
                                price = s.extendedHoursPrice
                                change = s.extendedHoursChange
                                percentChange = s.extendedHoursPercentChange
                            } else {
                                price = s.extendedHoursPrice
                                change = s.change + s.extendedHoursChange
                                percentChange =
                                    s.percentChange + s.extendedHoursPercentChange
                            }
                        }
                        symbolVH.getPriceText().text = SymbolUtils.formatPrice(price, false)
                        val spannable = SymbolUtils.formatPriceChange(null, price, change, percentChange)
                        val raw = SpannableString(spannable)
                        // Here the first character of the change text is enlarged to 120%.
                        raw.setSpan(RelativeSizeSpan(1.2f), 0, 1, 0)
                        symbolVH.getPriceChangeText().text = raw
                        if (STApplication.mainActivity != null) {
                            // changeColors picks the text and line colors from the sign of the
                            // change, and the sparkline gets the previous close as a reference
                            // line.
                            val colors = changeColors(percentChange)
                            symbolVH.getPriceChangeText().setTextColor(colors.first)
                            setChartData(s.sparklineFloat, symbolVH, colors.second, s.previousClose.toFloat())
                        }
                        val menuItems = ArrayList<OverFlowItem>()
                        val context = fragmentRef?.get()?.requireContext()!!
                        val listPopupWindow = ListPopupWindow(context)
                        listPopupWindow.setWidth(GeneralUtils.dpToPx(140f))
                        listPopupWindow.setHorizontalOffset(-GeneralUtils.dpToPx(114f))
                        listPopupWindow.setModal(true)

                        val adapter = OverflowAdapter(fragmentRef?.get()?.context, menuItems)
                        listPopupWindow.setAdapter(adapter)
                        var inWatchlist = false
                        val watchlist = STApplication.getInstance().watchlist
                        val symbols = watchlist?.symbols
                        if (watchlist != null && symbols != null && symbols.isNotEmpty()) {
                            for (watchlistSymbol in symbols) {
                                if (watchlistSymbol.symbol == symbol) {
                                    menuItems.add(
                                        OverFlowItem(
                                            removeFromWatchlistId,
                                            R.mipmap.ic_delete_white_36,
                                            "Remove from Watchlist",
                                            R.color.overflow_gray
                                        )
                                    )
                                    inWatchlist = true
                                    break
                                }
                            }
                        }
                        if (!inWatchlist) {
                            menuItems.add(
                                OverFlowItem(
                                    addToWatchlistId,
                                    R.mipmap.ic_add_circle_outline_white_24dp,
                                    "Add to Watchlist",
                                    R.color.overflow_gray
                                )
                            )
                        }
                        listPopupWindow.setOnItemClickListener { _, _, positionClick, _ ->
                            if (fragmentRef == null) {
                                return@setOnItemClickListener
                            }
                            val itemId = adapter.getItem(positionClick).id
                            if (itemId == removeFromWatchlistId) {
                                for (index in 0 until watchlist.symbols.size) {
                                    if (STApplication.getInstance().watchlist.symbols[index].symbol == symbol) {
                                        fragmentRef?.get()?.removeSymbolFromWatchlist(symbol)
                                    }
                                }
                                listPopupWindow.dismiss()
                            } else if (itemId == addToWatchlistId) {
                                fragmentRef?.get()?.addSymbolToWatchlist(symbol)
                                listPopupWindow.dismiss()
                            }
                        }
                        // Tapping the row opens the symbol screen with the normalized symbol.
                        symbolVH.itemView.setOnClickListener { fragmentRef?.get()?.openSymbol(symbol) }
                    } else if (type == videoStreamsViewType) {
                        // The video streams row binds with the current countdown and connection
                        // counts, either of which may still be null.
                        if (earningsCallInit != null) {
                            val videoStreamsVH = holder as VideoStreamsItemViewHolder
                            earningsCallInit?.let { earningsCallInit ->
                                videoStreamsVH.bind(earningsCallInit, countdown, connectionCounts)
                            }
                        }
                    } else if (type == articlesViewType) {
                        val articles = stockArticles
                        if (articles != null) {
                            // The article index is the position minus the articles start; with
                            // articles starting at 12, position 14 shows article 2.
                            val newsItemPosition = position - articlesStartPosition
                            val articlesHolder = holder as ArticlesViewHolder
                            val article = articles[newsItemPosition]
                            // Only articles with an image URL request a resized image and get
                            // FIT_CENTER scaling; the corner rounding below is applied to every
                            // article holder.
                            if (article.imageUrl != null) {
                                val url = GeneralUtils.getResizedImageUrl(
                                    article.imageUrl,
                                    GeneralUtils.ImageType.news,
                                    imageWidth,
                                    imageHeight
                                )
                                articlesHolder.getImage().setImageURI(url)
                                articlesHolder.getImage()
                                    .hierarchy
                                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            }
                            // The corner radius is two density units, that is 2 dp in pixels.
                            articlesHolder.getImage()
                                .hierarchy
                                .roundingParams = RoundingParams.fromCornersRadius(GeneralUtils.density * 2)
                            articlesHolder.getTitle().text = article.title
                            articlesHolder.getSubtitleText().text = article.summary ?: ""
                            val timeStamp = articlesHolder.itemView.findViewById<TextView>(
                                R.id.timeStamp
                            )
                            timeStamp.text = ""
                            var formattedTime = ""
                            var sourceName = ""
                            article.publishedAt?.let {
                                formattedTime = MessageUtils.getShortenedTimeStamp(it)
                            }
                            article.source?.sourceName?.let { rawSource ->
                                sourceName = rawSource.replaceFirst(Regex("^(http[s]?://www\\.|http[s]?://|www\\.)"), "")
                            }
                            timeStamp.text = """$formattedTime$sourceName"""

                            // When an author is present, the text comes from the author_and_time
                            // resource with the author and time. The orElseCompute block writes
                            // the time and the source joined by a middle dot.
                            article.authorName?.let { authorName ->
                                timeStamp.text = timeStamp.context.getString(
                                    R.string.author_and_time,
                                    authorName,
                                    formattedTime
                                )
                            }.orElseCompute {
                                timeStamp.text = "$formattedTime · $sourceName"
                            }

                            articlesHolder.getShareView().setOnClickListener {
                                fragmentRef?.get()?.shareArticle(article)
                            }

                            // Tapping opens a copy of the article list at this article, with the
                            // article's first symbol. Articles without symbols do nothing when
                            // tapped.
                            articlesHolder.itemView.setOnClickListener {
                                val articleSymbols = article.symbols
                                if (articleSymbols != null && articleSymbols.size > 0) {
                                    val firstSymbol = articleSymbols[0]
                                    fragmentRef?.get()?.openArticle(ArrayList(articles), firstSymbol, newsItemPosition)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setChartData(
        sparkLinePoints: List<*>?,
        symbolVH: SymbolViewHolder,
        color: Int,
        previousClose: Float
    ) {
        // Null or empty points hide the chart and skip all chart setup.
        if (sparkLinePoints.isNullOrEmpty()) {
            symbolVH.getChart().visibility = View.GONE
            return
        }
        if (sparkLinePoints != null) {
            val linePoints = ArrayList<Entry>()
            // Zero points are dropped, but each entry keeps its original index as x, so gaps stay
            // where they were: [10, 0, 12] gives entries at x 0 and x 2.
            for (i in sparkLinePoints.indices) {
                val value = (sparkLinePoints[i] as Number).toFloat()
                if (value != 0f) linePoints.add(Entry(i.toFloat(), value))
            }
            val transit = LineDataSet(linePoints, "Price")
            transit.axisDependency = YAxis.AxisDependency.LEFT
            transit.lineWidth = 1f
            transit.color = color
            transit.setDrawCircles(false)
            transit.setDrawValues(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(transit)
            // limitLine returns null for a previous close of zero. Old limit lines are removed
            // only when a new one replaces them.
            val line = limitLine(symbolVH.itemView.context, previousClose)

            if (line != null) {
                symbolVH.getChart().axisLeft.removeAllLimitLines()
                symbolVH.getChart().axisLeft.addLimitLine(line)
            }
            val data = LineData(dataSets)
            symbolVH.getChart().data = data
            // The grid, right axis, left axis line, labels, x axis, legend, description and touch
            // are all switched off, leaving only the price line and the reference line.
            symbolVH.getChart().setDrawGridBackground(false)
            symbolVH.getChart().axisRight.isEnabled = false
            symbolVH.getChart().axisRight.setDrawAxisLine(false)
            symbolVH.getChart().axisLeft.setDrawAxisLine(false)
            symbolVH.getChart().axisLeft.setDrawGridLines(false)
            symbolVH.getChart().axisLeft.setDrawLabels(false)
            symbolVH.getChart().xAxis.isEnabled = false
            // The visible x range spans the whole point count, so the full sparkline fits in the
            // row.
            symbolVH.getChart().setVisibleXRange(0f, sparkLinePoints.size.toFloat())
            symbolVH.getChart().legend.isEnabled = false
            symbolVH.getChart().setTouchEnabled(false)
            symbolVH.getChart().description.isEnabled = false
            symbolVH.getChart().visibility = View.VISIBLE
            symbolVH.getChart().invalidate()
        }
    }

    /**
     * Returns the resolved text and line colors. Both come from the same resource in each branch:
     * green or crypto yellow when positive, red when negative, grey at zero. Colors are resolved
     * against STApplication.mainActivity, which the caller checks for null first.
     */
    private fun changeColors(percentChange: Double): Pair<Int, Int> {
        var textColor = 0
        var lineColor = 0
        if (percentChange > 0) {
            textColor = if (cryptoThemeEnabled) {
                R.color.color_yellow_1
            } else {
                R.color.price_change_color_green
            }
            lineColor = if (cryptoThemeEnabled) {
                R.color.color_yellow_1
            } else {
                R.color.price_change_color_green
            }
        } else if (percentChange < 0) {
            textColor = R.color.price_change_color_red
            lineColor = textColor
        } else {
            textColor = R.color.color_light_grey_4
            lineColor = textColor
        }
        return Pair(
            ContextCompat.getColor(STApplication.mainActivity, textColor),
            ContextCompat.getColor(STApplication.mainActivity, lineColor)
        )
    }

    /**
     * A previous close of zero gives no reference line. Otherwise a 1 px dashed line is drawn at
     * that price, with 1-unit dashes and 5-unit gaps.
     */
    private fun limitLine(context: Context, previousClose: Float): LimitLine? {
        if (previousClose == 0f) return null
        val line = LimitLine(previousClose)
        line.lineWidth = 1f
        line.enableDashedLine(1f, 5f, 0f)
        line.lineColor =
            ContextCompat.getColor(context, R.color.chart_intraday_close_line)
        return line
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The search bar holder is created once and returned for every later request of that type,
        // so the same EditText, listeners and typed text stay in place.
        return if (viewType == searchBarViewType) {
            if (searchBarViewHolder == null) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.discover_search_cell,
                    parent,
                    false
                )
                searchBarViewHolder = SearchBarViewHolder(view)
            }
            searchBarViewHolder!!
        } else if (viewType == trendingViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.trending,
                parent,
                false
            )
            // The trending holder gets the crypto flag, binds this adapter as its listener, opens
            // the fragment's filter options on filter taps and shows the filter only when
            // trendingTopicsEnabled is set. It is stored for updateTrendingFilterLabel.
            val holder = TrendingViewHolder(view, cryptoThemeEnabled)
            holder.bind(this, liveEventsEnabled)
            holder.getFilterView().setOnClickListener { fragmentRef?.get()?.showTrendingFilterOptions() }
            holder.setFilterVisible(trendingTopicsEnabled)
            trendingViewHolder = holder
            holder
        } else if (viewType == leaderboardViewType) {
            val binding = LeaderboardWidgetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LeaderboardWidgetViewHolder(binding)
        } else if (viewType == earningsCarouselViewType) {
            val binding = EarningsCallCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            // The carousel holder is stored so that clearReferences can clear its preview users.
            // The fragment passed in is null once the reference is gone.
            earningsCarouselViewHolder = EarningsCallCarouselViewHolder(
                binding,
                fragmentRef?.get(),
                true
            )
            earningsCarouselViewHolder!!
        } else if (viewType == followUserViewType) {
            val binding = FollowUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The first callback handles the follow button: it passes the user to suggestUser and
            // reports FOLLOW_USER only when followButtonState is true. The second opens the user's
            // profile and reports the profile click.
            followUserViewHolder = FollowUserViewHolder(
                binding,
                { user ->
                    fragmentRef?.get()?.suggestUser(user)
                    if (user.followButtonState) {
                        analyticsListener?.invoke(
                            WhoToFollowAnalyticsEvents.FOLLOW_USER,
                            WhoToFollowAnalyticsLocation.DISCOVER_LOCATION
                        )
                    }
                },
                { user ->
                    fragmentRef?.get()?.openUserProfile(user.userName)
                    analyticsListener?.invoke(
                        WhoToFollowAnalyticsEvents.CLICKED_ON_USER_PROFILE,
                        WhoToFollowAnalyticsLocation.DISCOVER_LOCATION
                    )
                },
            )
            // The disclosure listener is held weakly. The block listener is set only while the
            // fragment is still available.
            followUserViewHolder?.setDisclosureListener(WeakReference(this))
            fragmentRef?.get()?.let { followUserViewHolder?.setBlockListener(it) }
            // Tapping the container opens the full accounts-to-follow screen and reports
            // CLICKED_ON_VIEW_ALL.
            binding.container.setOnClickListener {
                fragmentRef?.get()?.openAccountsToFollow()
                analyticsListener?.invoke(
                    WhoToFollowAnalyticsEvents.CLICKED_ON_VIEW_ALL,
                    WhoToFollowAnalyticsLocation.DISCOVER_LOCATION
                )
            }
            followUserViewHolder!!
        } else if (viewType == indicesTitleViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_indices_title_cell,
                parent,
                false
            )
            // Three title layouts share TitleViewHolder; the one inflated here is chosen by view
            // type.
            TitleViewHolder(view)
        } else if (viewType == symbolViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_stock_item,
                parent,
                false
            )
            SymbolViewHolder(view)
        } else if (viewType == earningsTitleViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_earnings_title_cell,
                parent,
                false
            )
            TitleViewHolder(view)
        } else if (viewType == newsTitleViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_news_title_cell,
                parent,
                false
            )
            TitleViewHolder(view)
        } else if (viewType == articlesViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.articles_component,
                parent,
                false
            )
            ArticlesViewHolder(view)
        } else if (viewType == titleViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_title_cell,
                parent,
                false
            )
            TitleViewHolder(view)
        } else if (viewType == videoStreamsViewType) {
            val binding = VideoStreamsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The streams holder receives the fragment at creation time, which is null once it is
            // gone.
            VideoStreamsItemViewHolder(binding, fragmentRef?.get())
        } else {
            // Every other view type, in practice the search result type, gets a search result row.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_search_item,
                parent,
                false
            )
            SearchResultViewHolder(view)
        }
    }

    fun refreshItem(response: SocketStreamResponse, position: Int) {
        // Socket updates are ignored after clearReferences.
        if (fragmentRef == null) {
            return
        }
        val symbol = response.identifier
        // The work is posted to the main looper because RecyclerView notifications must run on the
        // UI thread, and the caller may not be on it. The position refers to the trending list.
        Handler(Looper.getMainLooper()).post {
            trendingAdapter?.notifyItemChangedSafely(position)
            var indexPosition = -1

            // Update indices section
            getIndices()?.let { indexItems ->
                var indicesIndex = 0
                // The first index item whose symbol equals the response identifier has its prices
                // passed to SymbolUtils.updatePrices. Its row is index + indicesTitlePosition + 1,
                // so index 2 with the title at 4 is row 7.
                for (index in indexItems) {
                    if (index.symbol == symbol) {
                        SymbolUtils.updatePrices(
                            indexPrices?.get(indexItems[indicesIndex].symbol) as SymbolPrices?,
                            response
                        )
                        indexPosition = indicesIndex
                        break
                    }
                    indicesIndex++
                }
            }
            if (indexPosition > -1) {
                indexPosition += indicesTitlePosition + 1
                // The row is checked against itemCount from the last updatePositions call. If
                // notifyItemChanged throws, a full refresh is used instead.
                if (indexPosition < itemCount) {
                    try {
                        notifyItemChanged(indexPosition)
                    } catch (e: Exception) {
                        notifyDataSetChanged()
                    }
                }
            }
            // Reset so the earnings search starts from "not found".
            indexPosition = -1

            // Update earnings section
            if (earningsPrices != null && calendarResponse?.earnings?.get(dateString) != null) {
                val results: Earnings? = calendarResponse?.earnings?.get(dateString)
                if (results != null) {
                    var stockIndex = 0
                    // Earnings stocks are matched by the symbol stored in their price object. The
                    // row is stockIndex + earningsTitlePosition + 1, checked against itemCount in
                    // the same way as for indices.
                    for (stock in results.stocks!!) {
                        val prices = earningsPrices?.get(stock?.symbol) as SymbolPrices?
                        if (prices?.symbol == symbol) {
                            SymbolUtils.updatePrices(prices, response)
                            indexPosition = stockIndex
                            break
                        }
                        stockIndex++
                    }
                }
                if (indexPosition > -1) {
                    indexPosition += earningsTitlePosition + 1
                    if (indexPosition < itemCount) {
                        try {
                            notifyItemChanged(indexPosition)
                        } catch (e: Exception) {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Repaints one entry of the inner trending list only; the discover rows are left alone.
     */
    fun refreshTrendingItem(position: Int) {
        trendingAdapter?.notifyItemChangedSafely(position)
    }

    fun getEarningsCalendarResponse(): CalendarResponse? {
        return calendarResponse
    }

    /**
     * Does nothing until the follow row has been created. A null or empty list shows the empty
     * state, and a non-empty one shows the preview users.
     */
    fun setAccountsToFollowData(user: List<*>?) {
        val vh = followUserViewHolder ?: return
        user?.let {
            if (it.isEmpty()) {
                vh.updateEmptyState()
            } else {
                vh.setPreviewUsers(it)
            }
        }.orElseCompute {
            vh.updateEmptyState()
        }
    }

    /**
     * Neither this setter nor setCalendarResponse notifies or recomputes anything; the new data
     * reaches the positions at the next getItemCount.
     */
    fun setEarningsPrices(earningsPrices: HashMap<*, *>?) {
        this.earningsPrices = earningsPrices
    }

    fun setCalendarResponse(calendarResponse: CalendarResponse?) {
        this.calendarResponse = calendarResponse
    }

    fun setSearchHistory(searchHistory: SearchHistory?) {
        this.searchHistory = searchHistory
    }

    /**
     * Only the first result with a matching type and id is updated, after which the list rebinds.
     */
    fun updateSearchResultFollowState(type: String, id: String, status: Boolean) {
        searchResponse?.results?.let { results ->
            for (res in results) {
                if (res.type == type && res.id == id) {
                    res.watchlistOrFollowing = status
                    notifyDataSetChanged()
                    break
                }
            }
        }
        // The history is reloaded from shared preferences, replacing the one in memory. The same
        // status is then set on the first matching history entry, and the history is saved back.
        searchHistory = SharedPreferencesManager.getSearchHistory()

        searchHistory?.getHistoryItem()?.let { iterator ->
            while (iterator.hasNext()) {
                val res = iterator.next()
                if (res.type == type && res.id == id) {
                    res.watchlistOrFollowing = status
                    notifyDataSetChanged()
                    break
                }
            }
            SharedPreferencesManager.saveSearchHistory(searchHistory)
        }
    }

    /**
     * The full refresh makes getItemCount recompute positions, which adds the leaderboard row
     * after trending.
     */
    fun setLeaderboardData(leaderboardWidgetData: LeaderboardWidgetData) {
        leaderboardData = leaderboardWidgetData
        notifyDataSetChanged()
    }

    /**
     * The type of Results received from backend.
     */
    enum class SearchResponseType(private val type: String) {
        /**
         * Result types as the strings "user" and "symbol", returned by getType.
         */
        USER("user"),
        SYMBOL("symbol");

        fun getType(): String {
            return type
        }
    }

    /**
     * ViewHolder for the Search bar[SearchBarViewHolder].
     */
    inner class SearchBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gets view of search icon [searchIcon] and search input [searchText].
         */
        private val searchIcon: ImageView = itemView.findViewById(R.id.searchIcon)

        private val searchText: EditText = itemView.findViewById(R.id.searchText)

        init {
            // The keyboard shows a Done action instead of a newline.
            searchText.imeOptions = EditorInfo.IME_ACTION_DONE
            // Registers this input with the adapter so that keyboard hiding can find it.
            setSearchTextView(searchText)
            // Focus changes go to onSearchFocusChanged, which switches the adapter into search
            // mode.
            searchText.setOnFocusChangeListener { v, hasFocus ->
                this.onSearchFocusChanged(
                    this,
                    v,
                    hasFocus
                )
            }
            searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit is forwarded to the fragment; a null Editable is sent as an empty
                // string.
                override fun afterTextChanged(s: Editable?) {
                    getFragmentRef()?.get()?.onSearchTextChanged(s?.toString().orEmpty())
                }
            })
        }

        /**
         * Starts search mode.
         *
         * Once focused, changes [discoverMode] to SEARCH.
         * If the input is empty and there are no results yet, shows the search history
         * stored in [SharedPreferencesManager].
         * @param hasFocus if search input has focus.
         */
        private fun onSearchFocusChanged(holder: SearchBarViewHolder, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The mode changes here without a notify; the rows are rebuilt only when
                // applySearchResults runs below or a caller refreshes the list.
                discoverMode = DISCOVER_MODE.SEARCH
                val input = holder.searchText.text
                // History is shown only when the input is empty and no search response exists yet.
                // It is loaded lazily from shared preferences the first time it is needed.
                if (input.isEmpty() && searchResponse == null) {
                    if (searchHistory == null) {
                        searchHistory = SharedPreferencesManager.getSearchHistory()
                    }
                    if (searchHistory != null) {
                        val response = SearchResponse()
                        response.results = ArrayList()
                        if (searchHistory?.getHistoryItem() != null) {
                            val it = searchHistory?.getHistoryItem()!!
                            while (it.hasNext()) {
                                val histItem = it.next()
                                // History entries without an id are skipped.
                                if (histItem.id != null) {
                                    response.results.add(histItem)
                                }
                            }
                            // Going through applySearchResults marks history entries by watchlist
                            // and following state and requests prices for their symbols.
                            applySearchResults(response)
                        }
                    }
                    resultMode = RESULT_MODE.HISTORY

                    // Focus is requested again on the main looper 125 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            holder.searchText.requestFocus()
                        },
                        125
                    )
                }
            }
        }
    }

    /**
     * ViewHolder for the title sections in the adapter.
     *
     * Holds reference to [titleText] for the title text and [viewMoreText] for the view more hyperlink.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.title)

        /**
         * Nullable because findViewById returns null when a title layout has no viewMore view;
         * callers reach it only through safe calls.
         */
        private val viewMoreText: TextView? = itemView.findViewById(R.id.viewMore)

        fun getViewMoreText(): TextView? {
            return viewMoreText
        }

        fun getTitle(): TextView {
            return titleText
        }
    }

    /**
     * ViewHolder for the symbol rows of the indices and earnings sections.
     *
     * Holds reference to [tickerText] (ticker symbol), [tickerSubtitleText]
     * (symbol title), [priceChangeText] (price change), [priceText]
     * (price), [chart] (sparkline chart) and [featherIcon].
     */
    inner class SymbolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Ticker symbols of items.
         */
        private val tickerText: TextView = itemView.findViewById(R.id.tickerTextView)

        /**
         * Ticker (sub)Titles of items.
         */
        private val tickerSubtitleText: TextView = itemView.findViewById(R.id.tickerSubTitleTextView)

        /**
         * Price change text.
         */
        private val priceChangeText: TextView = itemView.findViewById(R.id.priceChangeTextView)

        /**
         * Sparkline chart of the prices.
         */
        private val chart: LineChart = itemView.findViewById(R.id.lineChart)

        /**
         * Feather icon of the item.
         */
        private val featherIcon: ImageView = itemView.findViewById(R.id.feather)

        /**
         * Position size text.
         */
        private val positionSizeText: TextView = itemView.findViewById(R.id.positionSize)

        /**
         * Price text.
         */
        private val priceText: TextView = itemView.findViewById(R.id.priceText)

        fun getChart(): LineChart {
            return chart
        }

        fun getPriceText(): TextView {
            return priceText
        }

        fun getPriceChangeText(): TextView {
            return priceChangeText
        }

        fun getTickerText(): TextView {
            return tickerText
        }

        fun getTickerSubtitleText(): TextView {
            return tickerSubtitleText
        }
    }

    /**
     * ViewHolder for news articles.
     *
     * This class is bound to positions from articlesStartPosition on.
     */
    class ArticlesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds reference to the image.
         */
        private val image: SimpleDraweeView = itemView.findViewById(R.id.image)

        /**
         * Article title.
         */
        private val titleText: TextView = itemView.findViewById(R.id.title)

        /**
         * Article summary.
         */
        private val subtitleText: TextView = itemView.findViewById(R.id.subtitle)

        /**
         * Article timestamp.
         */
        private val timeStampText: TextView = itemView.findViewById(R.id.timeStamp)

        /**
         * Allows user to share an article.
         */
        private val shareView: View = itemView.findViewById<View>(R.id.share_news)

        fun getImage(): SimpleDraweeView {
            return image
        }

        fun getShareView(): View {
            return shareView
        }

        fun getSubtitleText(): TextView {
            return subtitleText
        }

        fun getTitle(): TextView {
            return titleText
        }
    }

    /**
     * ViewHolder for Search results.
     *
     * This class is bound to position corresponding to searchResultViewType.
     */
    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reference to the name text.
         */
        private val nameText: TextView = itemView.findViewById(R.id.name)

        /**
         * Reference to description.
         */
        private val descriptionText: TextView = itemView.findViewById(R.id.description)

        /**
         * Reference to avatar.
         */
        private val avatar: SimpleDraweeView = itemView.findViewById(R.id.avatar)

        /**
         * Reference to price.
         */
        private val priceSwitcher: TextSwitcher = itemView.findViewById(R.id.priceTextSwitcher)

        /**
         * Reference to price change.
         */
        private val priceChangeText: TextView = itemView.findViewById(R.id.priceChangeTextView)

        /**
         * Reference to status.
         */
        private val statusImage: ImageView = itemView.findViewById(R.id.statusImage)

        /**
         * Reference to status image hit.
         */
        private val statusImageHit: View = itemView.findViewById(R.id.statusImageHit)

        /**
         * Reference to verified badge.
         */
        private val verifiedBadge: ImageView = itemView.findViewById(R.id.verifiedBadge)

        /**
         * Reference to company representative badge.
         */
        private val imageRepresentativeBadge: ImageView = itemView.findViewById(R.id.imageRepresentativeBadge)


        init {
            // ViewSwitcher.setFactory at once creates the two child views the switcher alternates
            // between, both made by createPriceTextView.
            priceSwitcher.setFactory(object : ViewSwitcher.ViewFactory {
                override fun makeView(): View {
                    return createPriceTextView(this@DiscoverAdapter)
                }
            })
        }

        /**
         * Creates the text view shown by the price switcher.
         *
         * @param adapter adapter whose fragment context is used.
         * @return newly created textview.
         */
        private fun createPriceTextView(adapter: DiscoverAdapter): View {
            // Builds a right-aligned, 16 sp bold text view in ColorManager's primary text color,
            // using the fragment's context.
            val textView = TextView(adapter.getFragmentRef()?.get()?.context)
            textView.gravity = Gravity.RIGHT
            textView.textSize = 16f
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(ColorManager.getPrimaryTextColor())
            return textView
        }

        fun getAvatar(): SimpleDraweeView {
            return avatar
        }

        fun getDescriptionText(): TextView {
            return descriptionText
        }

        fun getNameText(): TextView {
            return nameText
        }

        fun getPriceChangeText(): TextView {
            return priceChangeText
        }

        fun getPriceSwitcher(): TextSwitcher {
            return priceSwitcher
        }

        fun getRepresentativeBadge(): ImageView {
            return imageRepresentativeBadge
        }

        fun getStatusImage(): ImageView {
            return statusImage
        }

        fun getStatusImageHit(): View {
            return statusImageHit
        }

        fun getVerifiedBadge(): ImageView {
            return verifiedBadge
        }
    }

    inner class LeaderboardWidgetViewHolder(private val binding: LeaderboardWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the adapter's leaderboardData at bind time and does nothing while it is null; the
         * fragment passed along may be null.
         */
        fun bind() {
            val data = leaderboardData
            if (data != null) {
                binding.leaderboardWidgetView.bind(
                    data, getFragmentRef()?.get()
                )
            }
        }
    }
}
