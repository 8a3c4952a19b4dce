package org.pelnenex.android.activity.mediaviewer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.FragmentFullScreenMediaViewerBinding
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.util.extensions.setGone
import timber.log.Timber

/**
 * Full-screen media viewer.
 *
 * Displays a list of media in separate pages using a FullScreenMediaPagerAdapter, allowing the user
 * to swipe through all available media. The starting selected item is indicated by the selectedImagePosition argument.
 * If there's more than one item, a tab indicator is shown. The viewer can be dismissed
 * via a close button.
 */
@AndroidEntryPoint
class FullScreenMediaViewerFragment : Hilt_FullScreenMediaViewerFragment<FragmentFullScreenMediaViewerBinding>() {

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    private var selectedImagePosition: Int = 0
    private var mediaList: ArrayList<FullScreenMediaDomain>? = null

    companion object {
        // Creates a new instance for displaying full-screen media
        fun newInstance(listOfMedia: List<@JvmSuppressWildcards FullScreenMediaDomain>, selectedImage: Int): FullScreenMediaViewerFragment {
            val fragment = FullScreenMediaViewerFragment()
            val args = Bundle().apply {
                // Bundle stores only ArrayList, so the incoming list is copied into one.
                putParcelableArrayList("fullStreamMediaList", ArrayList(listOfMedia))
                putInt("selectedImagePosition", selectedImage)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFullScreenMediaViewerBinding {
        return FragmentFullScreenMediaViewerBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generalUtilsV2.logCrashlytics("FullScreenMediaViewerFragment")
        
        arguments?.let { args ->
            selectedImagePosition = args.getInt("selectedImagePosition", 0)
            // The typed overload of getParcelableArrayList exists only from API 33, so older
            // devices use the untyped one. A missing key gives an empty list in both cases.
            mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("fullStreamMediaList", FullScreenMediaDomain::class.java) ?: arrayListOf()
            } else {
                args.getParcelableArrayList("fullStreamMediaList") ?: arrayListOf()
            }
        } ?: run {
            // With no arguments the pager gets zero pages and the indicator is hidden.
            mediaList = ArrayList()
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Handle close button click
        imageView.setOnClickListener {
            Timber.tag("FullScreenMediaViewerFragment").d("Close button clicked")
            // Closing pops the top entry of the activity's fragment back stack.
            activity?.supportFragmentManager?.popBackStack()
        }

        // Setup ViewPager with adapter
        val pagerAdapter = FullScreenMediaPagerAdapter(
            listOfFullStreamMediaDomain = mediaList ?: emptyList(),
            generalUtilsV2 = generalUtilsV2,
            onZoomStateChange = { isLocked ->
                // Disable swiping while paging is locked
                binding.pager.isUserInputEnabled = !isLocked
            }
        )

        pager.adapter = pagerAdapter
        // Set only after the adapter is attached. Passing false jumps straight to the page without
        // a scroll animation.
        pager.setCurrentItem(selectedImagePosition, false)

        // Only show tabs if there's more than one item
        if (pagerAdapter.itemCount > 1) {
            // The tab config lambda is empty, so the tabs carry no text and act only as dots.
            TabLayoutMediator(tabLayout, pager) { _, _ ->
                // Tabs only serve as a page indicator
            }.attach()
        } else {
            tabLayout.setGone()
        }
    }

    override fun onDestroyView() {
        Timber.tag("FullScreenMediaViewerFragment").d("onDestroyView")
        // Clean up adapter during onDestroyView
        binding.pager.adapter = null
        super.onDestroyView()
    }
}
