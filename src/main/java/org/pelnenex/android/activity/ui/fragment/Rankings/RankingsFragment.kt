/*
 * Shows a ranked list of symbols under three tabs, inside a pull-to-refresh RecyclerView, using
 * RankingsViewModel for data and RankingsAdapter for rows. onViewCreated binds the views, builds
 * the adapter, gets the view model and registers its observers, then loads the saved tab and
 * installs the toolbar. A successful status result goes to showRanking, which gives the list to
 * the adapter and starts a socket subscription; socket data comes back through rankingsLiveData
 * into updateStream. Chart data, requested per symbol through loadTypedRanking, goes to the
 * adapter and scrolls the list near its end. The chosen tab index is stored in
 * SharedPreferencesManager and reused on refresh, on unhide and on view creation.
 */
package org.pelnenex.android.activity.ui.fragment.Rankings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.SocketStreamResponse
import org.pelnenex.android.activity.model.rankings.Ranking
import org.pelnenex.android.activity.model.rankings.RankingsChart
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.adapter.Rankings.RankingsAdapter
import org.pelnenex.android.activity.ui.adapter.WrapContentLinearLayoutManager
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.ThreeStateSegmentControl_Underline
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.viewmodel.RankingsViewModel

class RankingsFragment : Fragment(),
    ThreeStateSegmentControl_Underline.ThreeStateSegmentControlListener {

    /**
     * These lateinit views are assigned in onViewCreated, so any method that reads them before
     * then throws.
     */
    private lateinit var segmentControl: ThreeStateSegmentControl_Underline
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recylcerView: RecyclerView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var stToolbar: PelnenexToolbar
    /**
     * Created in onViewCreated and released in onDestroyView, so every use goes through a safe
     * call.
     */
    private var adapter: RankingsAdapter? = null
    private lateinit var viewModel: RankingsViewModel

    /**
     * Called from onDestroyView so the activity no longer holds a toolbar from this fragment's
     * destroyed view.
     */
    private fun clearSupportActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    private fun setChartOnFragment(chartData: RankingsChart?) {
        chartData?.let { response ->
            adapter?.setChart(response)
            adapter?.let { adapter ->
                val position: Int = adapter.itemCount - 2
                val layoutManager = recylcerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun observeViewModel() {
        // Loading only toggles the wait indicator. Success shows the ranking. Any other result
        // stops both the indicator and the pull-to-refresh spinner, then shows a message.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Loading -> setLoading(result.loading)
                is WrappedResult.Success -> {
                    setLoading(false)
                    showRanking(result.data)
                }

                else -> {
                    setLoading(false)
                    swipeRefreshLayout.isRefreshing = false
                    STApplication.showMessage("Error retrieving stock data")
                }
            }
        }
        // Chart results affect only the wait indicator and the adapter. The refresh spinner is
        // left as it is.
        viewModel.chartLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Loading -> setLoading(result.loading)
                is WrappedResult.Success -> {
                    setLoading(false)
                    setChartOnFragment(result.data)
                }

                else -> {
                    setLoading(false)
                    STApplication.showMessage("Error retrieving stock data")
                }
            }
        }
        // Carries socket stream data. Only successes reach the adapter, and Loading and other
        // results are ignored.
        viewModel.rankingsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Loading -> {}
                is WrappedResult.Success -> {
                    updateStream(result.data)
                }

                else -> {
                }
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar may be null; it is still passed to setSupportActionBar.
        val toolbar: Toolbar? = stToolbar.findViewById(R.id.toolbar)
        // requireActivity throws when the fragment is detached, so the check comes first. The cast
        // throws if the host is not an AppCompatActivity.
        if (activity != null) {
            (requireActivity() as AppCompatActivity).let { activity ->
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.title = "Rankings"
            }
        }
    }

    // The saved segment index is 0 = trending, 1 = messages, 2 = watchers.
    fun restoreSegmentState() {
        // A stored value other than 0, 1 or 2 matches no branch, so no tab is set and nothing is
        // fetched.
        when (SharedPreferencesManager.getRankingsSegment()) {
            0 -> {
                segmentControl.setState(ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.LEFT)
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Trending);
            }

            1 -> {
                segmentControl.setState(ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.CENTER)
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Message);
            }

            2 -> {
                segmentControl.setState(ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.RIGHT)
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Watchlist);
            }
        }
    }

    fun openSymbolDetail(symbol: String) {
        STApplication.openSymbol(symbol)
    }

    fun loadTypedRanking(symbol: String?, type: RankingsAdapter.RankingsType) {
        // A null symbol sends no chart request.
        symbol?.let { viewModel.fetchRankingsChart(it, type) }
    }

    fun showRanking(response: Ranking?) {
        setLoading(false)
        swipeRefreshLayout.isRefreshing = false
        response?.let { rankings ->
            val type: RankingsAdapter.RankingsType = when (rankings.type) {
                RankingsAdapter.RankingsType.Message.raw -> RankingsAdapter.RankingsType.Message
                RankingsAdapter.RankingsType.Watchlist.raw -> RankingsAdapter.RankingsType.Watchlist
                else -> RankingsAdapter.RankingsType.Trending
            }
            adapter?.setRankings(response, type)
            // A subscription is started for every successful ranking. Its updates come back
            // through rankingsLiveData.
            viewModel.subscribeToSocketSymbols(rankings)
        }
    }

    fun updateStream(res: SocketStreamResponse?) {
        // A null response is passed to the adapter unchanged.
        adapter?.updateSocketData(res)
    }

    fun setLoading(loading: Boolean) {
        waitIndicator.setWaiting(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rankings_fragment, container, false)
    }

    override fun onDestroyView() {
        // The adapter is released and the action bar cleared before super.onDestroyView runs.
        adapter?.release()
        clearSupportActionBar()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // For show/hide transactions the view survives being hidden. Showing it again reinstalls
        // this fragment's toolbar and refetches the saved tab. Without a view, it only logs.
        if (!hidden) {
            if (view != null) {
                GeneralUtils.log("unhide rankings")
                setupToolbar()
                restoreSegmentState()
            } else {
                GeneralUtils.log("rankings no view")
            }
        } else {
            GeneralUtils.log("hide rankings")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GeneralUtils.log("Rankings")
        waitIndicator = view.findViewById(R.id.waitIndicator)
        stToolbar = view.findViewById(R.id.stToolbar)
        segmentControl = view.findViewById(R.id.segmentControl)
        // The 16dp label size is converted to pixels before it is passed to the segment control.
        val fontSize: Float = GeneralUtils.dpToPx(16f)
        segmentControl.setLabels(
            "Trending", "Most Active", "Watchers",
            fontSize
        )
        segmentControl.setSegmentControlListener(this)
        recylcerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        val mLayoutManager: RecyclerView.LayoutManager =
            WrapContentLinearLayoutManager(context)
        recylcerView.layoutManager = mLayoutManager
        adapter = RankingsAdapter(this)
        recylcerView.adapter = adapter
        swipeRefreshLayout = view.findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
        // Pull-to-refresh reuses restoreSegmentState, so it refetches the tab stored in
        // preferences.
        swipeRefreshLayout.setOnRefreshListener { restoreSegmentState() }
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel =
            ViewModelProvider(this).get(RankingsViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView. Each recreated
        // view registers a fresh set without stacking on old ones.
        observeViewModel()

        restoreSegmentState();
        setupToolbar();
    }

    override fun onStateChanged(
        segmentControl: ThreeStateSegmentControl_Underline,
        state: ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE
    ) {
        // Every tap fetches. Collapsing the expanded row and the analytics event happen only when
        // the tab differs from the stored index, which is then saved. For example, with 0 stored,
        // tapping CENTER fetches Message, collapses, tracks "messages" and stores 1. Tapping
        // CENTER again only fetches.
        when (state) {
            ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.LEFT -> {
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Trending);
                if (SharedPreferencesManager.getRankingsSegment() != 0) {
                    adapter?.setExpandedPosition(-1)
                    Analytics.trackRankingsTab("trending")
                }
                SharedPreferencesManager.setRankingsSegment(0)
            }

            ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.CENTER -> {
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Message);
                if (SharedPreferencesManager.getRankingsSegment() != 1) {
                    adapter?.setExpandedPosition(-1)
                    Analytics.trackRankingsTab("messages")
                }
                SharedPreferencesManager.setRankingsSegment(1)
            }

            ThreeStateSegmentControl_Underline.THREE_SEGMENT_STATE_UNDERLINE.RIGHT -> {
                viewModel.fetchRankings(RankingsAdapter.RankingsType.Watchlist);
                if (SharedPreferencesManager.getRankingsSegment() != 2) {
                    adapter?.setExpandedPosition(-1)
                    Analytics.trackRankingsTab("watchers")
                }
                SharedPreferencesManager.setRankingsSegment(2)
            }

            else -> {}
        }
        // The RecyclerView is looked up through view, so nothing happens if the view is gone.
        view?.findViewById<RecyclerView?>(R.id.recyclerView)
            ?.smoothScrollToPosition(0)
    }

    companion object
}
