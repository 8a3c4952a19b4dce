/*
 * Shows market tabs in a ViewPager2 whose page stays in sync with an activity-scoped view model,
 * plus a market status line. Swipes go out through the page-change callback to updatePosition, and
 * positions emitted by currentPosition come back into the pager. observeLiveData builds the pager
 * before it attaches the observers.
 */
package org.pelnenex.android.activity.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import org.pelnenex.android.activity.market.adapter.MarketStateAdapter

@FragmentScope
@AndroidEntryPoint
class MarketParentContainerFragment :
    PelnenexBaseFragment<FragmentMarketParentContainerBinding>() {

    /**
     * Activity-scoped, so the same instance outlives this fragment and is shared with any fragment
     * of the activity using activityViewModels.
     */
    private val viewModel: MarketParentContainerViewModel by activityViewModels()

    @Inject
    @Named(GlobalConstants.APP_SETTINGS)
    lateinit var appSetting: ApplicationSettings

    override val bindingContract: BindingContract<FragmentMarketParentContainerBinding>
        get() = MarketParentContainerFragmentBinding.contract

    private fun setupObservers() {
        with(viewModel) {
            currentPosition.observe(
                viewLifecycleOwner,
                Observer {
                    // Each emission is a (position, status) pair; ERROR leaves the pager alone,
                    // and false jumps without smooth scrolling.
                    if (it.second != LiveDataResult.Status.ERROR) {
                        binding.vpMarketParent.setCurrentItem(it.first, false)
                    }
                })
            marketStatus.observe(
                viewLifecycleOwner,
                Observer {
                    if (it.second != LiveDataResult.Status.ERROR) {
                        // The offline error's message hides the label; any other non-error message
                        // is shown.
                        if (it.first.message == getString(ErrorModel.ERROR_OFFLINE)) {
                            binding.tvMarketStatus.visibility = View.GONE
                        } else {
                            binding.tvMarketStatus.visibility = View.VISIBLE
                            binding.tvMarketStatus.text = it.first.message
                        }

                    }
                })
        }
    }

    private fun setupViews() {
        binding.vpMarketParent.adapter =
            MarketStateAdapter(this, viewModel.listOfTabs)

        // Throws when no arguments were set; getInstance always sets them.
        val args = requireArguments()
        var initialPosition = 0
        // Without INITIAL_TAB the pager starts at page 0; otherwise setTabIntent maps the tab
        // string to its index.
        args.getString(INITIAL_TAB)?.let {
            initialPosition = viewModel.setTabIntent(it)
        }


        with(binding.vpMarketParent) {
            // Registered before setCurrentItem, so a jump to a nonzero initial page is also
            // reported through updatePosition.
            registerOnPageChangeCallback(marketPageChangeCallback)
            setCurrentItem(initialPosition, false)
            // ViewPager2 accepts only the default or a positive limit; the default keeps no extra pages offscreen
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }
    }

    private inner class MarketPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.updatePosition(position)
        }
    }

    private val marketPageChangeCallback = MarketPageChangeCallback()

    override fun onResume() {
        super.onResume()
        // Records this fragment's class name in the settings each time it resumes.
        appSetting.currentActivityTag = javaClass.simpleName
    }

    companion object {
        const val TAG = "MarketParentContainerFragment"
        const val INITIAL_TAB = "initial.tab"
        fun getInstance(tab: String) = MarketParentContainerFragment().apply {
            arguments = Bundle().apply {
                putString(INITIAL_TAB, tab)
            }
        }
    }

    /**
     * setupViews runs first so the pager has its adapter before any observer moves it.
     */
    override fun observeLiveData() {
        setupViews()
        setupObservers()
    }

}
