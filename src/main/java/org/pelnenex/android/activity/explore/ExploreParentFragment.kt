/*
 * Hosts a tab strip over a ViewPager2 of explore pages whose tab list comes from
 * ExploreParentViewModel. When the view is ready it observes tab options, wires the toolbar, asks
 * for tabs and, on first creation only, copies the news type argument into the view model. Each
 * non-null tab list is stored back in the view model and rebuilds the adapter, tab titles and page
 * tracking. Page state lives in fields that outlive the view, and child fragments can switch tabs
 * by posting a fragment result.
 */
package org.pelnenex.android.activity.explore

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentExploreParentBinding
import org.pelnenex.android.activity.news.domian.NewsType

@AndroidEntryPoint
class ExploreParentFragment : Hilt_ExploreParentFragment<FragmentExploreParentBinding>() {
    /**
     * Scoped to this fragment, so it and its tab list survive configuration changes.
     */
    private val viewModel: ExploreParentViewModel by viewModels<ExploreParentViewModel>()
    /**
     * Last shown page, written by the page callback and selectTab and reused when the adapter is
     * rebuilt.
     */
    private var currentPage = 0
    private var pendingPage = -1
    /**
     * Lets the default tab win only on the first attach; later rebuilds keep currentPage.
     */
    private var defaultPageApplied = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExploreParentBinding {
        return FragmentExploreParentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so child results are handled for the whole fragment lifetime, not
        // just one view.
        registerResultListener()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // LiveData only delivers once the view lifecycle is started, so the news type set below is
        // already in place when configureAdapter reads it.
        observeTabOptions()
        setupToolbar()
        viewModel.loadTabOptions()

        if (savedInstanceState == null) {
            viewModel.newsType =
                arguments?.let {
                    // API 33 and later use the typed lookup; older versions cast the untyped
                    // result, and a missing or mistyped value falls back to ST_SOURCE_NEWS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelable("default_news_type", NewsType::class.java)
                    else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("default_news_type") as? NewsType)
                }
                    ?: NewsType.ST_SOURCE_NEWS
        }
    }

    private fun configureAdapter() {
        val itemsList = viewModel.exploreItems
        binding.pager.adapter = ExploreParentPagerAdapter(
            this,
            viewModel.newsType,
            itemsList
        )
        // Swiping is off, so pages change only through tab taps or selectTab.
        binding.pager.isUserInputEnabled = false

        // Once the pager is attached, select the default tab or restore the current page
        binding.pager.doOnAttach {
            // doOnAttach runs at once if the pager is already attached. With every item
            // non-default, indexOfFirst gives -1 and targetPage is currentPage, e.g. 0 on first
            // load or 2 after moving to the third tab.
            val initialIndex = viewModel.exploreItems.indexOfFirst { it.isDefault }
            val targetPage = if (initialIndex != -1 && !defaultPageApplied) initialIndex else currentPage
            defaultPageApplied = true

            pendingPage = -1
            currentPage = targetPage
            binding.pager.setCurrentItem(currentPage, false)
        }
        // Tab titles come from the explore tab items
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab, position ->
            val tabItem = getTabItem(position)

            tab.text = getString(tabItem.tab.displayResId)
        }.attach()

        // Update the custom tab view when a tab is selected
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabSelection(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Start tracking the current page after the pager's next layout
        binding.pager.doOnNextLayout {
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
        }

        binding.pager.offscreenPageLimit = 1
    }

    private fun clearToolbar() {
        binding.searchToolbar.resetListeners()
    }

    /**
     * Out-of-range indexes fall back to the first item; an empty list would throw at index 0.
     */
    private fun getTabItem(index: Int): ExploreTabDomainItem {
        return if (index < viewModel.exploreItems.size) {
            viewModel.exploreItems[index]
        } else {
            viewModel.exploreItems[0]
        }
    }

    private fun selectTab(position: Int) {
        // Ignores positions outside the tab list, e.g. 3 with three tabs does nothing.
        if (position >= 0 && position < viewModel.exploreItems.size) {
            binding.pager.setCurrentItem(position, true)
            currentPage = position
        }
    }

    private fun updateTabSelection(tab: TabLayout.Tab, isSelected: Boolean) {
        // Find the TextView inside the custom layout and update its selection state
        val customView = tab.customView
        // Tabs without a custom view containing R.id.tabText are left unchanged.
        val textView = customView?.findViewById<TextView>(R.id.tabText)
        textView?.isSelected = isSelected
    }

    private fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "navigate_tab_request",
            this
        ) { _, bundle ->
            selectTab(bundle.getInt("tab_position", 0))
        }
    }

    private fun observeTabOptions() {
        viewModel.tabOptions.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.exploreItems = it
                configureAdapter()
            }
        }
    }

    private fun setupToolbar() {
        binding.searchToolbar.apply {
            // Back does nothing when the host isn't a MainActivity.
            setBackHitAction { (activity as? MainActivity)?.popBackStackSafely() }
            setOnSearchClickListener { (activity as MainActivity?)?.openSearch(this@ExploreParentFragment) }
        }
    }

    override fun onDestroyView() {
        clearToolbar()
        // Dropping the adapter before super lets it detach from the pager whose view is going
        // away.
        binding.pager.adapter = null
        super.onDestroyView()
    }

    companion object
}
