/*
 * Shows a list of top-moving symbols, either gainers or other changers, and lets the user open a
 * symbol or add it to or remove it from the watchlist. onViewReady picks a type, sets the header
 * message and asks TopChangersViewModel to load. Three LiveData results then drive the progress
 * bar and TopChangersAdapter. Follow taps send the row position to the view model, and each
 * success state returns that position so only that row changes before an event is posted on
 * GlobalEventBus. While the fragment is resumed, app-bar offsets are forwarded to the parent
 * fragment manager.
 */
package org.pelnenex.android.activity.topchangers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentTopChangersBinding
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.topchangers.domain.TopChangersDomainState
import org.pelnenex.android.activity.topchangers.model.TopChangersType
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment
import org.pelnenex.android.activity.util.extensions.showShortToastResource

@AndroidEntryPoint
class TopChangersFragment : Hilt_TopChangersFragment<FragmentTopChangersBinding>() {

    /**
     * Holds a lambda that opens the trending disclosure dialog. It is set only while the view
     * exists.
     */
    private var trendingDisclosureCallback: (() -> Unit)? = null

    private var topChangersType: TopChangersType? = null

    private val viewModel: TopChangersViewModel by viewModels()

    /**
     * Each offset change is sent as a fragment result. A listener registered on the parent
     * fragment manager for SEND_ANIMATION_OFFSET reads it as an Int under ANIMATION_OFFSET.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            parentFragmentManager.setFragmentResult(
                SEND_ANIMATION_OFFSET, bundleOf(
                    ANIMATION_OFFSET to verticalOffset
                )
            )
        }

    /**
     * The adapter is built with the fragment, so it lives longer than any one view. Each row
     * reports its symbol name and, for follow taps, its adapter position.
     */
    private val adapter: TopChangersAdapter = TopChangersAdapter(
        onItemClick = { symbolName ->
            if (activity is MainActivity) {
                (activity as MainActivity).openSymbol(symbolName)
            }
        },
        onFollowButtonClick = { symbolName, isInWatchlist, position ->
            if (isInWatchlist.not()) {
                // Tapping follow on a row at position 3 that is not in the watchlist calls
                // addSymbolToWatchList(name, 3). The position comes back in the success state.
                viewModel.addSymbolToWatchList(symbolName, position)
            } else {
                viewModel.removeSymbolFromWatchList(symbolName, position)
            }
        }
    )

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentTopChangersBinding.inflate(inflater, container, false)

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        trendingDisclosureCallback = {
            showTrendingDisclosureDialog()
        }

        observeWatchListActions()
        observeTopChangers()

        binding.rvTopChangers.adapter = adapter
        // Keep a type passed through newInstance, otherwise fall back to the view model's one
        if (topChangersType == null) {
            topChangersType = viewModel.getTopChangerType() ?: TopChangersType.TOP_GAINERS
        }
        topChangersType?.let {
            // Only TOP_GAINERS gets the gainers message. Any other type shows the losers message.
            when (it) {
                TopChangersType.TOP_GAINERS -> {
                    binding.tvMessage.text = getString(R.string.message_for_top_gainers)
                }

                else -> {
                    binding.tvMessage.text = getString(R.string.message_for_top_losers)
                }
            }
        } ?: run {
            binding.tvMessage.text = getString(R.string.message_for_top_losers)
        }
        // A load is requested each time a view is created. The type is also stored in the view
        // model, so a recreated fragment whose field is null can restore it through
        // getTopChangerType.
        topChangersType?.let {
            viewModel.loadTopChangers(it)
            viewModel.setTopChangerType(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view. onViewReady sets it again.
        trendingDisclosureCallback = null
    }

    override fun onPause() {
        super.onPause()
        // The listener is paired with onResume, so offsets are sent only while the fragment is in
        // the foreground.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        // Expanding with animation on each resume also fires offset callbacks, which reach the
        // parent.
        binding.appBarLayout.setExpanded(true, true)
    }

    private fun showTrendingDisclosureDialog() {
        TrendingDisclosureDialogFragment.newInstance(true).apply {
            // The dialog is shown only when the fragment is attached to an activity. Otherwise it
            // is built but never shown.
            this@TopChangersFragment.activity?.let {
                show(it.supportFragmentManager, null)
            }
        }
    }

    private fun observeWatchListActions() {
        // Observing with viewLifecycleOwner ends these observers with the view, and onViewReady
        // registers them again.
        viewModel.addSymbolResult.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Loading -> setProgressVisible(true)
                is WatchListUIState.WatchListUIStateSuccess -> {
                    val symbol = it.domain.symbol
                    // The bus event needs a symbol object and is skipped when it is null. The
                    // progress, row and toast updates run either way.
                    symbol?.let { dto ->
                        GlobalEventBus.post(
                            STAppEvents.AddSymbolToWatchlistV2(dto)
                        )
                    }
                    setProgressVisible(false)
                    // Marks only the row whose position was sent with the request, instead of
                    // reloading the list.
                    adapter.markInWatchlist(it.domain.position)
                    viewModel.trackWatchListAdd(it.domain.symbolName)
                    context.showShortToastResource(R.string.add_to_watchlist)
                }

                is UIState.Error -> {
                    setProgressVisible(false)
                    context?.showShortToastResource(R.string.trade_generic_error_message)
                }

                else -> {}
            }
        }
        viewModel.removeSymbolResult.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Loading -> setProgressVisible(true)
                is WatchListUIState.WatchListUIStateSuccess -> {
                    // The remove event carries only the symbol name, while the add event carries
                    // the symbol object.
                    GlobalEventBus.post(STAppEvents.RemoveSymbolFromWatchlist(it.domain.symbolName))
                    setProgressVisible(false)
                    adapter.markNotInWatchlist(it.domain.position)
                    viewModel.trackWatchListRemove(it.domain.symbolName)
                    context.showShortToastResource(R.string.remove_from_watchlist)
                }

                is UIState.Error -> {
                    setProgressVisible(false)
                    context?.showShortToastResource(R.string.trade_generic_error_message)
                }

                else -> {}
            }
        }
    }

    private fun observeTopChangers() {
        viewModel.topChangersResult.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Loading -> setProgressVisible(true)
                is TopChangersDomainState.UIStateSuccess -> {
                    setProgressVisible(false)
                    // On success the adapter's items are replaced with the loaded domain list.
                    adapter.updateItems(it.domain)
                }

                is UIState.Error -> {
                    setProgressVisible(false)
                    context?.showShortToastResource(R.string.trade_generic_error_message)
                }

                else -> {}
            }
        }
    }

    /**
     * All three observers share this bar, so whichever result arrives last decides whether it
     * shows. GONE also removes it from the layout.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        if (isVisible)
            binding.progress.visibility = View.VISIBLE
        else
            binding.progress.visibility = View.GONE
    }

    companion object {
        fun newInstance(topChangersType: TopChangersType) =
            TopChangersFragment().apply {
                // Stored in a plain field, not in arguments, so a recreated fragment gets null
                // here. onViewReady then falls back to the type the view model kept.
                this.topChangersType = topChangersType
            }

        /**
         * These keys must match the parent's listener. AppBarLayout reports 0 when fully expanded
         * and negative values as it collapses.
         */
        const val SEND_ANIMATION_OFFSET = "send_animation_offset"
        const val ANIMATION_OFFSET = "animation_offset"
    }
}
