/*
 * Shows the popular community streams as tabs over a ViewPager2 whose page list comes from
 * CommunityViewModel. onViewReady starts loading the tab list, and each list it delivers rebuilds
 * the adapter, tab mediator and page-change callback in configurePager. Two fields share the tab
 * position: selectTab queues a position in pendingTabPosition, which configurePager applies once
 * and clears, while savedTabPosition tracks the shown tab across page changes, unhiding and saved
 * state. Each apply, page selection or unhide logs a viewed event, and all except an applied
 * pending tab also store the tab as the default selection.
 */
package org.pelnenex.android.activity.streams.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.databinding.CommunityViewPagerFragmentBinding
import org.pelnenex.android.activity.streams.community.adapter.CommunityPopularStateAdapter
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalyticsConstats
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation

@AndroidEntryPoint
class CommunityPopularViewPagerFragmentV2 :
    Hilt_CommunityPopularViewPagerFragmentV2<CommunityViewPagerFragmentBinding>() {
    private val viewModel: CommunityViewModel by viewModels()
    /**
     * Tab list last delivered by the view model; empty until then, in which case getStreamTypeAt
     * answers ALL.
     */
    private var streamTypes: List<CommunityPopularStreamType> = emptyList()
    private var stateAdapter: CommunityPopularStateAdapter? = null
    /**
     * Index of the tab to show; restored from "tabPosition" in onCreate and updated on each page
     * selection.
     */
    private var savedTabPosition: Int = 0
    /**
     * Kept so a rebuild can unregister the previous callback before registering a new one, leaving
     * one active.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    // Tab requested through selectTab, -1 when none is pending
    private var pendingTabPosition = -1
    /**
     * Set by setVideoPairId or onCreate, then handed to the adapter in configurePager.
     */
    private lateinit var videoScreenPairId: String

    private fun observeViewModel() {
        // Observed with the view lifecycle, so emissions stop after the view is destroyed; every
        // emission replaces the whole pager setup.
        viewModel.popularTabsData.observe(viewLifecycleOwner) { streams ->
            streamTypes = streams
            configurePager()
        }
        // Called after the observer is in place, so the delivered list reaches configurePager.
        viewModel.loadPopularTabs()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
    }

    private fun configurePager() {
        stateAdapter = CommunityPopularStateAdapter(
            this,
            streamTypes,
            videoScreenPairId
        )

        binding.viewPager.adapter = stateAdapter
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false

        val view = binding.viewPager
        // The position is applied now if the pager is attached, otherwise once on its first attach
        // through a one-shot listener that repeats the same steps.
        if (view.isAttachedToWindow) {
            // Example: pendingTabPosition 2 makes savedTabPosition 2, logged with the default
            // landing context and not stored as default; with -1 the saved index stays, is logged
            // as a tab switch and stored as default.
            savedTabPosition =
                if (pendingTabPosition == -1) savedTabPosition else pendingTabPosition
            if (pendingTabPosition != -1)
                viewModel.logTabStreamViewedEvent(
                    CommunityAnalyticsConstats.POPULAR_TAB.value,
                    CommunityAnalyticsConstats.DEFAULT_LANDING_CONTEXT.value,
                    getStreamTypeAt(savedTabPosition)
                )
            else {
                viewModel.logTabStreamViewedEvent(
                    CommunityAnalyticsConstats.POPULAR_TAB.value,
                    CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                    getStreamTypeAt(savedTabPosition)
                )
                viewModel.saveDefaultTabSelectionWithIndex(
                    getStreamTypeAt(savedTabPosition),
                    savedTabPosition
                )
            }
            // Cleared so a queued tab is applied by one configurePager call only.
            pendingTabPosition = -1
            view.setCurrentItem(savedTabPosition, false)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first so the position is applied on the first attach only.
                    view.removeOnAttachStateChangeListener(this)
                    savedTabPosition =
                        if (pendingTabPosition == -1) savedTabPosition else pendingTabPosition
                    if (pendingTabPosition != -1)
                        viewModel.logTabStreamViewedEvent(
                            CommunityAnalyticsConstats.POPULAR_TAB.value,
                            CommunityAnalyticsConstats.DEFAULT_LANDING_CONTEXT.value,
                            getStreamTypeAt(savedTabPosition)
                        )
                    else {
                        viewModel.logTabStreamViewedEvent(
                            CommunityAnalyticsConstats.POPULAR_TAB.value,
                            CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                            getStreamTypeAt(savedTabPosition)
                        )
                        viewModel.saveDefaultTabSelectionWithIndex(
                            getStreamTypeAt(
                                savedTabPosition
                            ), savedTabPosition
                        )
                    }
                    pendingTabPosition = -1
                    view.setCurrentItem(savedTabPosition, false)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        // The page callback is registered on the first layout change after this call; the listener
        // removes itself so it fires once per configurePager.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                pageChangeCallback?.let { view.unregisterOnPageChangeCallback(it) }
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Keeps the index current for unhiding and for onSaveInstanceState.
                        savedTabPosition = position
                        viewModel.logTabStreamViewedEvent(
                            CommunityAnalyticsConstats.POPULAR_TAB.value,
                            CommunityAnalyticsConstats.FILTER_SWITCH_CONTEXT.value,
                            getStreamTypeAt(position)
                        )
                        viewModel.saveDefaultTabSelectionWithIndex(
                            getStreamTypeAt(position),
                            position
                        )
                        closeParentContainer()
                    }
                }
                pageChangeCallback = callback
                view.registerOnPageChangeCallback(callback)
            }
        })

        // Keeps one page on each side of the visible one built.
        view.offscreenPageLimit = 1
        // The old mediator is detached before a new one binds the same tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            view
        ) { tab, index ->
            val customView = LayoutInflater.from(requireContext())
                .inflate(R.layout.community_tab_item, null)
            val titleText = customView.findViewById<TextView>(R.id.tabTitle)
            titleText.text = getString(getStreamTypeAt(index).titleResId)
            tab.customView = customView
        }
        tabLayoutMediator?.attach()
        viewModel.trackStreamAdapterVersionEvent(
            StreamMessageAdapterVersion.V2,
            StreamMessageAnalyticsLocation.COMMUNITY_PAGE
        )
    }

    /**
     * Maps an index to a stream type: an empty list gives ALL, and an index at or past the end
     * gives the first entry, so with two types, position 5 returns streamTypes[0].
     */
    private fun getStreamTypeAt(position: Int): CommunityPopularStreamType {
        return if (streamTypes.isEmpty()) {
            CommunityPopularStreamType.ALL
        } else {
            if (position < streamTypes.size) {
                streamTypes[position]
            } else {
                streamTypes[0]
            }
        }
    }

    override fun createFragmentInterface(): BaseStreamFragmentV2Interface? {
        return null
    }

    /**
     * Only an index below the current list size is queued, so a call before the list arrives is
     * dropped; with three types, selectTab(3) is ignored. The queued index takes effect on the
     * next configurePager.
     */
    fun selectTab(tabPosition: Int) {
        if (tabPosition < streamTypes.size) {
            pendingTabPosition = tabPosition
        }
    }

    fun setVideoPairId(videoPairId: String) {
        this.videoScreenPairId = videoPairId
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityViewPagerFragmentBinding {
        return CommunityViewPagerFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "tabPosition" key reads as 0, the first tab.
        savedInstanceState?.let {
            savedTabPosition = it.getInt("tabPosition")
        }
        // On first creation the id set through setVideoPairId (the parent's) is kept, else a fresh one
        // is made. After recreation, the saved id is kept so pages stay paired with the same value.
        videoScreenPairId = savedInstanceState?.getString("VIDEO_PAIR_ID")
            ?: if (::videoScreenPairId.isInitialized) videoScreenPairId else UUID.randomUUID().toString()
    }

    override fun onDestroyView() {
        // The adapter reference is dropped and the callback unregistered because the pager view is
        // going away; a rebuild creates both anew.
        stateAdapter = null
        pageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the fragment is shown again and its view exists: it returns to the saved
        // tab, then logs a tab switch and stores that tab as default.
        if (!hidden && this.view != null) {
            binding.viewPager.setCurrentItem(savedTabPosition)
            viewModel.logTabStreamViewedEvent(
                CommunityAnalyticsConstats.POPULAR_TAB.value,
                CommunityAnalyticsConstats.TAB_SWITCH_CONTEXT.value,
                getStreamTypeAt(savedTabPosition)
            )
            viewModel.saveDefaultTabSelectionWithIndex(
                getStreamTypeAt(savedTabPosition),
                savedTabPosition
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both keys are read back in onCreate after recreation.
        outState.putInt("tabPosition", savedTabPosition)
        outState.putString("VIDEO_PAIR_ID", videoScreenPairId)
        super.onSaveInstanceState(outState)
    }

    companion object
}
