/*
 * Shows an earnings call's player tabs (chat, optionally data, and transcript) in a ViewPager2
 * with a linked TabLayout. newInstance stores the listeners and flags before any view exists, and
 * onViewReady then calls setupTabs to build the pages, adapter, page callback and tab titles. The
 * `tabs` list is filled in step with the page list, so a pager position always maps to the
 * matching tab. Each page selection reports the tab to the shared view model, and user selections
 * also update the transcript's hidden state, track the click and refresh chat. onDestroyView
 * resets the tab state so a recreated view builds its tabs again.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseFragment
import org.pelnenex.android.activity.databinding.FragmentEarningsCallPlayerEmbeddedBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallChatListener
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerViewPagerAdapter
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallTranscriptViewModel
import org.pelnenex.android.activity.util.extensions.hide

internal class EarningsCallPlayerEmbeddedFragment() : BaseFragment<FragmentEarningsCallPlayerEmbeddedBinding>() {
    private val sharedViewModel: EarningsCallSharedViewModel by activityViewModels()
    private val transcriptViewModel: EarningsCallTranscriptViewModel by activityViewModels()
    /**
     * Assigned only in setupTabs, so refreshTabs must not run before tabsInitialized is true.
     */
    private lateinit var pagerAdapter: EarningsCallPlayerViewPagerAdapter
    private var playerViewListener: PlayerViewListener? = null
    private var chatListener: EarningsCallChatListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var hideDataTab = false
    /**
     * When this is null, setupTabs falls back to the shared view model's event type.
     */
    private var eventType: EarningsCallEventType? = null
    private var tabsInitialized = false

    // Skips the tab-change side effects for the next page selection (initial or programmatic)
    private var suppressNotify = true
    /**
     * Index i names the page at pager position i; the page callback and the tab titles both read
     * it by position.
     */
    private val tabs = mutableListOf<EarningsCallPlayerTab>()

    companion object {
        fun newInstance(
            playerListener: PlayerViewListener?,
            chatListener: EarningsCallChatListener?,
            earningsCallInitializationDomain: EarningsCallInitializationDomain,
        ): EarningsCallPlayerEmbeddedFragment {
            return EarningsCallPlayerEmbeddedFragment().apply {
                // The listeners are stored now because setupTabs later passes them into the child
                // fragments it creates.
                setPlayerViewListener(playerListener)
                setChatListener(chatListener)
                hideDataTab = earningsCallInitializationDomain.reportDomain.hideDataTab
                eventType = earningsCallInitializationDomain.eventType
            }
        }
    }

    private fun setupTabs() {
        // If neither the arguments nor the shared view model supply an event type, setup is
        // skipped and getTabsInitialized stays false.
        if (eventType == null) {
            eventType = sharedViewModel.getEventType()
        }
        if (tabsInitialized || eventType == null) {
            return
        }
        val pages =
            mutableListOf<Fragment>().apply {
                // Chat is always at position 0. For example, an EARNINGS_CALL with hideDataTab
                // false gives CHAT, DATA, TRANSCRIPT at positions 0 to 2. With hideDataTab true it
                // gives CHAT, TRANSCRIPT. Any other event type gives CHAT alone and hides the tab
                // strip.
                tabs.add(EarningsCallPlayerTab.CHAT)
                add(EarningsCallChatFragment.newInstance(playerViewListener, chatListener))
                if (eventType == EarningsCallEventType.EARNINGS_CALL || eventType == EarningsCallEventType.COMPANY_CALL) {
                    if (!hideDataTab) {
                        tabs.add(EarningsCallPlayerTab.DATA)
                        add(EarningsCallDataFragment.newInstance(playerViewListener))
                    }
                    tabs.add(EarningsCallPlayerTab.TRANSCRIPT)
                    add(EarningsCallTranscriptFragment.newInstance(sharedViewModel.getEarningsCallCta()))
                } else {
                    binding.tabLayout.hide()
                }
            }
        pagerAdapter = EarningsCallPlayerViewPagerAdapter(this, pages, playerViewListener)
        binding.pager.apply {
            clipToPadding = false
            clipChildren = false
            // The limit is never smaller than the number of tab kinds, so every page stays alive
            // off screen instead of being recreated.
            offscreenPageLimit = EarningsCallPlayerTab.values().size
            adapter = pagerAdapter
        }
        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val tab = tabs[position]
                    // The first selection after setup, and selections made through selectTab, skip
                    // these side effects. Only setPlayerTab runs for them, and the flag is then
                    // cleared so the next swipe is reported.
                    if (!suppressNotify) {
                        transcriptViewModel.setHidden(tab != EarningsCallPlayerTab.TRANSCRIPT)
                        sharedViewModel.trackPlayerTabClick(tab)
                        if (tab == EarningsCallPlayerTab.CHAT) {
                            sharedViewModel.triggerRefresh()
                        }
                    }
                    suppressNotify = false
                    sharedViewModel.setPlayerTab(tab)
                }
            }.also { pageChangeCallback ->
                binding.pager.registerOnPageChangeCallback(pageChangeCallback)
            }
        attachTabLayoutMediator()
        tabsInitialized = true
    }

    private fun attachTabLayoutMediator() {
        // If the fragment is detached, no mediator is attached and the tabs get no titles. Titles
        // are looked up by enum ordinal, so the string array must follow the enum's order.
        val tabLayoutTitles = context?.resources?.getStringArray(R.array.earningsCallTabsArray) ?: return
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = tabLayoutTitles[tabs[position].ordinal]
        }.attach()
    }

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupTabs()
    }

    fun getTabsInitialized() = tabsInitialized

    /** Refreshes the tabs once they are set up; before that there is nothing to refresh. */
    fun refresh() {
        if (tabsInitialized) refreshTabs()
    }

    /**
     * Hands the adapter the same tabs list that the pager callback and mediator index into.
     */
    fun refreshTabs() {
        pagerAdapter.addDataTab(playerViewListener, tabs)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentEarningsCallPlayerEmbeddedBinding {
        return FragmentEarningsCallPlayerEmbeddedBinding.inflate(inflater, container, false)
    }

    fun setChatListener(chatListener: EarningsCallChatListener?) {
        this.chatListener = chatListener
    }

    fun setPlayerViewListener(playerViewListener: PlayerViewListener?) {
        this.playerViewListener = playerViewListener
    }

    fun selectTab(tab: EarningsCallPlayerTab) {
        val newPosition = tabs.indexOf(tab)
        // A tab that was never added, such as DATA when it is hidden, is ignored.
        if (newPosition < 0) {
            return
        }
        // Moving to the current item fires no onPageSelected, so setting the flag here would
        // wrongly swallow the user's next selection.
        if (binding.pager.currentItem != newPosition) {
            suppressNotify = true
        }
        binding.pager.setCurrentItem(newPosition)
    }

    override fun onDestroyView() {
        // Unregistering keeps the old callback off a destroyed binding. Resetting the state lets
        // the next onViewReady rebuild the tabs with a suppressed first selection.
        pageChangeCallback?.let {
            binding.pager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        tabs.clear()
        suppressNotify = true
        tabsInitialized = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listeners are cleared here rather than in onDestroyView, so they survive view
        // recreation and reach the rebuilt pages.
        playerViewListener = null
        chatListener = null
        super.onDestroy()
    }
}
