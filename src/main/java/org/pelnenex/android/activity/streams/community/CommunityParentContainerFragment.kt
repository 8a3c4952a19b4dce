/*
 * Hosts two child stream fragments, one for the following stream and one for the all stream, under
 * a two-tab bar and swaps them by show and hide in one container. onCreate restores or creates the
 * video pair id and picks up child fragments that already exist; onViewReady then observes the
 * view model, whose combinedTabs emission sets pendingStreamType and builds the tabs. Scroll
 * direction reports slide the tab bar out or in, and the tabsAnimating flag stops a second
 * animation from starting over one that is running. Full-screen video requests from GlobalEventBus
 * are filtered by the pair id and shown in an overlay, and a back press closes that overlay before
 * leaving the screen.
 */
package org.pelnenex.android.activity.streams.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.usecase.ScrollDirection
import org.pelnenex.android.activity.databinding.FragmentCommunityTopLevelBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.util.VideoPlayerPool

/**
 * Parent container for Community tabs (Latest Stream and Popular Stream)
 * Hosts the tab layout and manages switching between the child ViewPager fragments.
 */
@AndroidEntryPoint
class CommunityParentContainerFragment : Hilt_CommunityParentContainerFragment<FragmentCommunityTopLevelBinding>() {

    /**
     * Scoped to this fragment; its combinedTabs emission is what builds the tabs and picks the
     * first stream.
     */
    private val viewModel: CommunityViewModel by viewModels()


    // Track current stream type
    private var currentStreamType: StreamTypeInterface = CommunityLatestStreamType.FOLLOWING

    // Track if tabs are animating to prevent multiple animations
    private var tabsAnimating = false

    // Child ViewPager fragments
    private var latestFragment: CommunityLatestViewPagerFragmentV2? = null
    /**
     * Once set, each child is reused: the show functions add a fragment only while its field is
     * null and otherwise just toggle visibility.
     */
    private var popularFragment: CommunityPopularViewPagerFragmentV2? = null

    /**
     * Written by the combinedTabs observer just before setupTabs; only whether it is a
     * CommunityPopularStreamType matters there.
     */
    private var pendingStreamType: StreamTypeInterface = CommunityLatestStreamType.FOLLOWING

    // Video screen pair ID for coordinating video playback between child fragments
    private lateinit var videoScreenPairId: String

    /**
     * Updates the visibility of the parent-level tabs based on scroll direction.
     */
    fun onScrollDirectionChanged(scrollDirection: ScrollDirection) {
        // Delegates to the animated path, where calls that arrive during a running slide are
        // dropped.
        handleScrollDirection(scrollDirection)
    }

    /**
     * Handle scroll direction and animate tabs accordingly
     */
    private fun handleScrollDirection(scrollDirection: ScrollDirection) {
        // Ignores direction changes while a slide runs, so a quick flick cannot stack opposite
        // animations.
        if (tabsAnimating) return
        when {
            // Only two cases act: visible with DOWN hides the bar and gone with UP shows it;
            // visible with UP or gone with DOWN does nothing.
            binding.tabLayout.isVisible && scrollDirection == ScrollDirection.DOWN -> hideParentTabs()
            binding.tabLayout.isGone && scrollDirection == ScrollDirection.UP -> showParentTabs()
            else -> { /* no-op */ }
        }
    }

    /**
     * Hide parent tabs when scrolling down
     */
    private fun hideParentTabs() {
        // Checked again here because resetTabsVisibility calls showParentTabs directly.
        if (tabsAnimating) return
        tabsAnimating = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The bar is marked gone only after the slide ends, so it keeps its space during
                // the animation, and the flag clears at the same moment.
                binding.tabLayout.isGone = true
                tabsAnimating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.tabLayout.startAnimation(animation)
    }

    /**
     * Show parent tabs when scrolling up
     */
    private fun showParentTabs() {
        if (tabsAnimating) return
        tabsAnimating = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Ensure the view is visible before starting the animation
                binding.tabLayout.isVisible = true
            }
            // Visibility was already set at start, so only the guard flag needs clearing.
            override fun onAnimationEnd(animation: Animation?) {
                tabsAnimating = false
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.tabLayout.startAnimation(animation)
    }

    /**
     * Setup parent-level tabs for Latest Stream and Popular Stream.
     */
    private fun setupTabs(defaultTabIndex: Int) {
        // Add tabs to the TabLayout
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.following))
        // Tab order matters: index 1 is the all tab, which the popular branch below selects.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.all))

        // The listener is not attached yet, so selecting tab 1 here fires no toggle and the stream
        // is shown explicitly instead.
        if (pendingStreamType is CommunityPopularStreamType) {
            binding.tabLayout.getTabAt(1)?.select()
            showPopularStream(defaultTabIndex)
        } else {
            showLatestStream(defaultTabIndex)
        }

        // Handle tab selection changes by toggling between the two streams
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // This callback is not needed in this implementation.
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    // The tab position is not read; the listener flips whichever stream is
                    // current, which matches because each new selection among two tabs is the
                    // other tab.
                    when (currentStreamType) {
                        is CommunityPopularStreamType -> showLatestStream(-1)
                        else -> showPopularStream(-1)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Show the Latest Stream child fragment
     */
    private fun showLatestStream(defaultTabIndex : Int) {
        // Set first so the tab listener's next flip goes to the popular stream.
        currentStreamType = CommunityLatestStreamType.FOLLOWING
        val transaction = childFragmentManager.beginTransaction()
        // A new child gets its tab index and pair id before it is added, so it starts with them;
        // an existing child ignores the index passed here.
        if (latestFragment == null) {
            latestFragment = CommunityLatestViewPagerFragmentV2().apply {
                selectTab(defaultTabIndex)
                setVideoScreenPairId(videoScreenPairId)
            }
            transaction.add(R.id.fragmentContainer, latestFragment!!)
        }
        // Show the desired fragment and hide the other
        latestFragment?.let { transaction.show(it) }
        popularFragment?.let { transaction.hide(it) }
        // Allows the switch even after state has been saved, at the cost that such a change may
        // not survive recreation.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Show the Popular Stream child fragment
     */
    private fun showPopularStream(defaultTabIndex: Int) {
        // Set first so the tab listener's next flip goes back to the latest stream.
        currentStreamType = CommunityPopularStreamType.ALL
        val transaction = childFragmentManager.beginTransaction()
        if (popularFragment == null) {
            popularFragment = CommunityPopularViewPagerFragmentV2().apply {
                selectTab(defaultTabIndex)
                setVideoPairId(videoScreenPairId)
            }
            transaction.add(R.id.fragmentContainer, popularFragment!!)
        }
        // Show the desired fragment and hide the other
        popularFragment?.let { transaction.show(it) }
        latestFragment?.let { transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Inflated without attaching, leaving the fragment framework to attach the returned root.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCommunityTopLevelBinding.inflate(inflater, container, false)

    /**
     * Observers start before the toolbar is set, and all are bound to the view lifecycle.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        observeVideoViewEvents()
        setupToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is removed when it is destroyed.
        registerBackPressCallback()
    }

    private fun registerBackPressCallback() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // If the full screen video is visible, dismiss it first
                    if (binding.videoView.isVisible) {
                        dismissFullScreenVideo()
                        return
                    }
                    // Otherwise, proceed with the normal back press behavior
                    VideoPlayerPool.reset()
                    // Leaves through the parent manager, after the shared player pool has been
                    // reset.
                    parentFragmentManager.popBackStack()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the id keeps children and the event filter matching across recreation; only a
        // fresh instance gets a new random UUID.
        videoScreenPairId = savedInstanceState?.getString(VIDEO_PAIR_ID_KEY)
            ?: UUID.randomUUID().toString()
        // After recreation the child manager already holds restored children; taking them here
        // keeps the show functions from adding duplicates.
        latestFragment = childFragmentManager.fragments.filterIsInstance<CommunityLatestViewPagerFragmentV2>().firstOrNull()
        popularFragment = childFragmentManager.fragments.filterIsInstance<CommunityPopularViewPagerFragmentV2>().firstOrNull()
    }

    private fun observeViewModel() {
        viewModel.combinedTabs.observe(viewLifecycleOwner) { combinedTabs ->
            pendingStreamType = combinedTabs.tabSelection.defaultTabType
            setupTabs(combinedTabs.tabSelection.defaultTabIndex)
        }
        // Triggers the load whose result reaches the observer above.
        viewModel.getDefaultTabSelectionWithIndex()
    }

    private fun setupToolbar() {
        // The toolbar back action pops the activity's support fragment manager, unlike the
        // back-press callback, which resets the player pool and pops parentFragmentManager.
        activity?.let { act ->
            binding.toolbar.setBackHitAction { activity?.supportFragmentManager?.popBackStack() }
            (act as AppCompatActivity).setSupportActionBar(binding.toolbar.getToolbar())
            act.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                setTitle(getString(R.string.title_community))
            }
        }
    }

    override fun onDestroyView() {
        // Clears the action bar before the view and its toolbar are torn down, so the activity
        // keeps no toolbar from a destroyed view.
        detachActionBar()
        super.onDestroyView()
    }

    private fun detachActionBar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Full pair id of the open video; null means no dismissed event is owed.
     */
    private var pendingVideoId: String? = null

    private fun observeVideoViewEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With id "abc", a request for "abc:42" is handled while "abcd:42" or a bare "abc"
                // is not, because the id plus a colon must be the prefix.
                GlobalEventBus.eventFlow.filterIsInstance<STAppEvents.OpenFullScreenVideoRequest>()
                    .filter { it.videoScreenPairId.startsWith("$videoScreenPairId:") }.collect { request ->
                        pendingVideoId = request.videoScreenPairId
                        with(binding.videoView) {
                            bind(
                                stableId = request.videoDomain.stableId,
                                videoUrl = request.videoDomain.videoUrl,
                                thumbnailUrl = request.videoDomain.thumbnailUrl,
                                prefetcher = request.prefetcher,
                                onDismiss = { dismissFullScreenVideo() },
                            )
                            show()
                        }
                    }
            }
        }
    }

    /**
     * The player is released before the overlay hides.
     */
    private fun dismissFullScreenVideo() = with(binding.videoView) {
        releasePlayer()
        hide()
        // Returns without posting when nothing is pending, so a second dismiss sends no duplicate
        // event.
        val videoId = pendingVideoId ?: return@with
        pendingVideoId = null
        GlobalEventBus.postEvent(STAppEvents.FullScreenVideoDismissed(videoId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate so the pair id survives recreation.
        outState.putString(VIDEO_PAIR_ID_KEY, videoScreenPairId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Resets the visibility of the parent-level tabs, showing them again if they are hidden.
     */
    fun resetTabsVisibility() {
        // Dropping the listener first stops clearAnimation from running the hide end callback,
        // which would otherwise mark the bar gone.
        binding.tabLayout.animation?.setAnimationListener(null)
        binding.tabLayout.clearAnimation()
        tabsAnimating = false
        // A bar stopped mid-hide is still visible and stays; only a bar that is already gone
        // slides back in.
        if (binding.tabLayout.isGone) {
            showParentTabs()
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val VIDEO_PAIR_ID_KEY = "VIDEO_PAIR_ID"
    }
}
