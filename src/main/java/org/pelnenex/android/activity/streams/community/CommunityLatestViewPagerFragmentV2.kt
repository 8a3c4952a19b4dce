/*
 * Shows the community latest streams as tabs over a ViewPager2 whose swiping is turned off, so
 * pages change through the tabs or through code. onViewReady starts observeStreams, and each tab
 * list the view model emits goes through configurePager. configurePager rebuilds the adapter,
 * applies the starting tab once the pager is attached, registers the page callback after the next
 * layout, and rebinds the tab mediator. savedTabPosition and pendingTabPosition are shared by
 * configurePager, the page callback, onHiddenChanged and onSaveInstanceState. Callers use
 * selectTab and setVideoScreenPairId; the id must be set before onCreate to be kept.
 */
package org.pelnenex.android.activity.streams.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.databinding.CommunityViewPagerFragmentBinding
import org.pelnenex.android.activity.streams.community.adapter.CommunityLatestStateAdapter
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalyticsConstats
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment
import timber.log.Timber

@AndroidEntryPoint
class CommunityLatestViewPagerFragmentV2 : Hilt_CommunityLatestViewPagerFragmentV2<CommunityViewPagerFragmentBinding>() {

    /**
     * The last tab shown. onCreate restores it, page selections update it, and it is written to
     * the saved state. It is the starting page whenever no pending position is waiting.
     */
    private var savedTabPosition = 0
    /**
     * The value -1 means no request. selectTab stores a position here, and configurePager applies
     * it as a default landing, then resets it to -1.
     */
    private var pendingTabPosition = -1
    /**
     * Set by setVideoScreenPairId or in onCreate, and handed to every adapter that configurePager
     * builds.
     */
    private lateinit var videoScreenPairId: String

    private val viewModel: CommunityViewModel by viewModels()
    private var adapter: CommunityLatestStateAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The tab order used for both pages and titles. It stays empty until the view model's first
     * emission.
     */
    private var streams: List<CommunityLatestStreamType> = emptyList()

    /**
     * Falls back rather than indexing past the end. An empty list gives FOLLOWING, and a position
     * at or past the size gives the first stream; for example, position 5 with three streams
     * returns streams[0].
     */
    private fun getStreamType(position: Int): CommunityLatestStreamType {
        if (streams.isEmpty()) return CommunityLatestStreamType.FOLLOWING
        return if (position < streams.size) streams[position] else streams[0]
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops with the view. Every emission, even
     * one with the same list, rebuilds the whole pager.
     */
    private fun observeStreams() {
        viewModel.latestTabsData.observe(viewLifecycleOwner) { types ->
            streams = types
            configurePager()
        }
        viewModel.loadLatestTabs()
    }

    /**
     * Runs once per emitted tab list. Each run replaces the adapter and the tab mediator.
     */
    private fun configurePager() {
        Timber.tag("CommunityLatestViewPagerFragmentV2").d("ConfigurePager isCommunityStreamAdapterV2Enabled: ${viewModel.isLoaded()}")
        adapter = CommunityLatestStateAdapter(this, streams, videoScreenPairId)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false

        // The starting tab is applied only on an attached pager. Otherwise the listener below does
        // the same work on attach and removes itself, so it runs once.
        if (binding.viewPager.isAttachedToWindow) {
            // Worked case: after selectTab(2), the pager opens on 2 and logs a default landing
            // without saving. With no pending value, it reopens savedTabPosition, logs a tab
            // switch and stores that tab as the default.
            val initialPosition = if (pendingTabPosition == -1) savedTabPosition else pendingTabPosition
            savedTabPosition = initialPosition
            if (pendingTabPosition != -1) {
                viewModel.logTabStreamViewedEvent(
                    screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                    context = CommunityAnalyticsConstats.DEFAULT_LANDING_CONTEXT.value,
                    streamType = getStreamType(savedTabPosition)
                )
            } else {
                viewModel.logTabStreamViewedEvent(
                    screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                    context = CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                    streamType = getStreamType(savedTabPosition)
                )
                viewModel.saveDefaultTabSelectionWithIndex(getStreamType(savedTabPosition), savedTabPosition)
            }
            // Clearing the request means a later rebuild falls back to savedTabPosition.
            pendingTabPosition = -1
            // Jumps straight to the page without a smooth scroll.
            binding.viewPager.setCurrentItem(savedTabPosition, false)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    val initialPosition = if (pendingTabPosition == -1) savedTabPosition else pendingTabPosition
                    savedTabPosition = initialPosition
                    if (pendingTabPosition != -1) {
                        viewModel.logTabStreamViewedEvent(
                            screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                            context = CommunityAnalyticsConstats.DEFAULT_LANDING_CONTEXT.value,
                            streamType = getStreamType(savedTabPosition)
                        )
                    } else {
                        viewModel.logTabStreamViewedEvent(
                            screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                            context = CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                            streamType = getStreamType(savedTabPosition)
                        )
                        viewModel.saveDefaultTabSelectionWithIndex(getStreamType(savedTabPosition), savedTabPosition)
                    }
                    pendingTabPosition = -1
                    binding.viewPager.setCurrentItem(savedTabPosition, false)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }


        // The listener removes itself after one layout change, so only the first layout after this
        // call registers the callback. The earlier callback is unregistered first so that rebuilds
        // leave a single one.
        binding.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // On each selection, the callback records the position, logs a filter
                        // switch, saves it as the default tab, and then calls
                        // closeParentContainer.
                        savedTabPosition = position
                        val streamType = getStreamType(position)
                        viewModel.logTabStreamViewedEvent(
                            screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                            context = CommunityAnalyticsConstats.FILTER_SWITCH_CONTEXT.value,
                            streamType = streamType
                        )
                        viewModel.saveDefaultTabSelectionWithIndex(streamType, position)
                        closeParentContainer()
                    }
                }
                pageChangeCallback?.let { binding.viewPager.registerOnPageChangeCallback(it) }
            }
        })

        // Keeps up to three pages alive on each side of the current one.
        binding.viewPager.offscreenPageLimit = 3

        // Unlinks the mediator from an earlier run before a new one binds the same tab layout and
        // pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.community_tab_item, null)
            val tabTextView = tabView.findViewById<TextView>(R.id.tabTitle)
            tabTextView.text = getString(getStreamType(position).titleResId)
            if (CommunityLatestStreamType.SUGGESTED == getStreamType(position)) {
                // Converts 4 dp to pixels for the gap between text and icon; at a density of 2.0
                // this gives 8 px.
                val drawableInfoSize = (4 * binding.viewPager.resources.displayMetrics.density).toInt()
                tabTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.viewPager.context, R.drawable.ic_trending_info), null)
                tabTextView.compoundDrawablePadding = drawableInfoSize
                // A press on the trailing info drawable opens the trending disclosure dialog
                tabTextView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // A touch is treated as on the trailing icon when x is at or beyond width
                        // minus totalPaddingRight. For example, with a width of 200 and a total
                        // right padding of 40, that means x of 160 or more. Such a touch is
                        // consumed, and any other touch returns false so the tab still handles it.
                        if (event.x >= tabTextView.width - tabTextView.totalPaddingRight) {
                            val popup: DialogFragment = TrendingDisclosureDialogFragment.newInstance(true)
                            activity?.supportFragmentManager?.let { popup.show(it, null) }
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
            }
            tab.customView = tabView
            // The tag keeps the title view so updateTabSelection can switch its selected state.
            tab.tag = tabTextView
        }
        tabLayoutMediator?.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabSelection(it, true) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabSelection(it, false) }
            }
        })

        // Records that the V2 stream adapter is used on the community page, once per
        // configurePager run.
        viewModel.trackStreamAdapterVersionEvent(StreamMessageAdapterVersion.V2, StreamMessageAnalyticsLocation.COMMUNITY_PAGE)
    }

    /**
     * Only records the request; it takes effect on the next configurePager run.
     */
    fun selectTab(tabPosition: Int) {
        pendingTabPosition = tabPosition
    }

    /**
     * An id set here before onCreate is kept unless saved state supplies one. A later call only
     * reaches adapters that configurePager builds afterwards.
     */
    fun setVideoScreenPairId(videoPairId: String) {
        this.videoScreenPairId = videoPairId
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommunityViewPagerFragmentBinding {
        return CommunityViewPagerFragmentBinding.inflate(inflater, container, false)
    }

    override fun createFragmentInterface(): BaseStreamFragmentV2Interface? {
        return null
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeStreams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without saved state, the position stays at 0.
        if (savedInstanceState != null) {
            savedTabPosition = savedInstanceState.getInt("tabPosition")
        }

        // The id set through setVideoScreenPairId before onCreate (the parent's, which its full-screen
        // video matches the pages' requests against) is kept; a new one is made only without it.
        videoScreenPairId = savedInstanceState?.getString("VIDEO_PAIR_ID")
            ?: if (::videoScreenPairId.isInitialized) videoScreenPairId else UUID.randomUUID().toString()
    }

    /**
     * Drops the adapter and unregisters the page callback while the binding is still usable,
     * before the base class tears the view down.
     */
    override fun onDestroyView() {
        adapter = null
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the fragment is shown again with a live view. It returns the pager to the
        // saved tab with the default smooth scroll, logs a tab switch and re-saves that tab as the
        // default.
        if (!hidden && view != null) {
            binding.viewPager.setCurrentItem(savedTabPosition)
            viewModel.logTabStreamViewedEvent(
                screenName = CommunityAnalyticsConstats.LATEST_TAB.value,
                context = CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                streamType = getStreamType(savedTabPosition)
            )
            viewModel.saveDefaultTabSelectionWithIndex(getStreamType(savedTabPosition), savedTabPosition)
        }
    }

    /**
     * These are the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("tabPosition", savedTabPosition)
        outState.putString("VIDEO_PAIR_ID", videoScreenPairId)
        super.onSaveInstanceState(outState)
    }

    private fun updateTabSelection(tab: TabLayout.Tab, isSelected: Boolean) {
        // Uses the title view that the mediator stored in the tag. It does nothing when the tag is
        // not a TextView.
        val tabTextView = tab.tag as? TextView
        tabTextView?.isSelected = isSelected
    }

    companion object
}
