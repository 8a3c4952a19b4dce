/*
 * Shows the trending-post filter screen and lets the user edit a working copy of the saved filters
 * before saving them. On view creation it asks the view model for filter preferences and, once
 * `postFilterState` reports success or failure, builds `remoteFilters` and copies them field by
 * field into `localFilters`. The spinners and switches change only `localFilters`, except the
 * pause-live-feed switch, which writes to shared preferences at once. Back presses and the
 * toolbar's up button both call `closeFilters`, which compares the two copies. It either saves the
 * working copy, popping the fragment when `remoteFilterState` settles, or pops the fragment
 * straight away.
 */
package org.pelnenex.android.activity.symbol.feed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.TrendingPostFilterFragmentBinding
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.MessageTab
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.symbol.feed.analytics.TrendingPostEvent
import org.pelnenex.android.activity.symbol.feed.model.PostSentimentFilterTypes
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel
import org.pelnenex.android.activity.ui.adapter.STSpinnerAdapter
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource

@AndroidEntryPoint
class TrendingPostFilterFragment : Hilt_TrendingPostFilterFragment<TrendingPostFilterFragmentBinding>() {

    /**
     * Spinner items for the feed filter, read from resources; the feed spinner listener indexes
     * this array by the selected position, so its order must match the adapter built from it.
     */
    private lateinit var postfilterDisplayItems : Array<String>
    private val viewModel: TrendingPostViewModel by viewModels()

    /**
     * Working copy that the controls edit; it starts out equal to `remoteFilters` and is sent to
     * the view model only if it differs when the screen closes.
     */
    private val localFilters = SelectedFilters()
    /**
     * Snapshot of the saved filters, assigned only in `setupFilters`; `closeFilters` checks
     * `isInitialized` because back can be pressed before preferences have loaded.
     */
    private lateinit var remoteFilters: SelectedFilters

    /**
     * Maps each feed-filter display string to its tab; spinner strings missing from this map
     * resolve to null and the listener ignores them.
     */
    private lateinit var filterDisplaytoMessageTabMap : Map<String, MessageTab>
    private lateinit var messageTabtoFilterDisplayMap: Map<MessageTab, String>
    private lateinit var postSentimentDisplayItems : Array<String>
    private lateinit var filterDisplaytoSentimentMap: Map<String, PostSentimentFilterTypes>
    private lateinit var sentimentTypeFilterToDisplayMap: Map<PostSentimentFilterTypes , String>

    /**
     * The stored feed state is applied before the listener is attached, so setting the initial
     * value does not write it back or send an analytics event.
     */
    private fun setupPauseLiveFeedSwitch(){
        binding.firstSwitch.apply {
            isChecked = SharedPreferencesManager.isFeedState()
            setOnCheckedChangeListener { _, isChecked ->
                SharedPreferencesManager.setFeedState(isChecked)
                viewModel.postTrendingFilterAnalyticsEvent(TrendingPostEvent.PAUSE_LIVE_FEED, isChecked)
            }
        }
    }

    /**
     * Called once per `postFilterState` result, with null after a load error, so
     * `buildSelectedFilters` has to produce usable defaults without streams.
     */
    private fun setupFilters(defaultRemoteStreams: List<String>?) {
        postfilterDisplayItems = resources.getStringArray(R.array.trendingpost_filter_spinner_items)
        postSentimentDisplayItems = resources.getStringArray(R.array.sentiment_spinner_items)
        filterDisplaytoMessageTabMap = mapOf(
            getString(R.string.trending_post_filter_original) to MessageTab.ORIGINAL,
            getString(R.string.trending_post_filter_all) to MessageTab.ALL,
            getString(R.string.trending_post_filter_links_only) to MessageTab.LINKS,
            getString(R.string.trending_post_filter_charts_only) to MessageTab.CHARTS
        )

        filterDisplaytoSentimentMap = mapOf (
            getString(R.string.trending_post_filter_sentiment_all_post) to PostSentimentFilterTypes.ALL_POSTS,
            getString(R.string.trending_post_filter_sentiment_bullish_only) to PostSentimentFilterTypes.BULLISH_ONLY,
            getString(R.string.trending_post_filter_sentiment_bearish_only) to PostSentimentFilterTypes.BEARISH_ONLY,
            getString(R.string.trending_post_filter_sentiment_bullish_bearish) to PostSentimentFilterTypes.BULLISH_BEARISH
        )

        // Inverts the display map so the saved enum can be turned back into a spinner string; this
        // works because each display string maps to a different enum value.
        messageTabtoFilterDisplayMap = filterDisplaytoMessageTabMap.entries.associate { (k,v)->v to k }
        sentimentTypeFilterToDisplayMap = filterDisplaytoSentimentMap.entries.associate { (k,v)->v to k }

        val messageTabFilterAdapter = STSpinnerAdapter(requireContext(), postfilterDisplayItems)
        val postsSentimentFilterAdapter = STSpinnerAdapter(requireContext(), postSentimentDisplayItems)

        remoteFilters = viewModel.buildSelectedFilters(defaultRemoteStreams)
        // Copies the five fields instead of sharing the object, so edits to `localFilters` leave
        // `remoteFilters` as the baseline that `closeFilters` compares against.
        localFilters.apply {
            feedFilter = remoteFilters.feedFilter
            sentimentFilter = remoteFilters.sentimentFilter
            hideLinks = remoteFilters.hideLinks
            hideGifs = remoteFilters.hideGifs
            hideMultipleCashtags = remoteFilters.hideMultipleCashtags
        }

        // Setting up main highlight Feed Filter
        val feedFilterDeaultSelectedPosition = messageTabFilterAdapter.getPosition(messageTabtoFilterDisplayMap[remoteFilters.feedFilter])
        binding.secondSpinner.spinner.apply {
            adapter = messageTabFilterAdapter
            // Passing false selects the saved item without animating.
            setSelection(feedFilterDeaultSelectedPosition, false)
        }

        // Setting up Sentiment spinner and switches
        val sentimentDefaultSelectedPosition = postsSentimentFilterAdapter.getPosition(sentimentTypeFilterToDisplayMap[remoteFilters.sentimentFilter])
        setHideLinksSwitch(remoteFilters.hideLinks)
        // The GIF switch is only set and wired if it is already visible here, while visibility is
        // decided by a separate coroutine in `setupGifFilterVisibility`.
        setHideGifsSwitch(remoteFilters.hideGifs)
        setHideMultipleCashtagsSwitch(remoteFilters.hideMultipleCashtags)
        binding.firstSpinner.spinner.apply {
            adapter = postsSentimentFilterAdapter
            setSelection(sentimentDefaultSelectedPosition,false)
        }

        // Setting up onSelectListener to change Feed Filter when user interacts
        binding.secondSpinner.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Looks up the tab by the display string at the chosen position, so the selection
                // is recorded in `localFilters` and mirrored into the view model's filter labels.
                val selectedMessagedTab = filterDisplaytoMessageTabMap[postfilterDisplayItems[position]]
                selectedMessagedTab ?. let {
                    localFilters.feedFilter = it
                    viewModel.updateFilterLabels(
                        feedLabel = postfilterDisplayItems[position]
                    )
                    // Resetting Hides links switch , if user selects Link_Only From Feed Filter
                    if(it == MessageTab.LINKS){ if(binding.hideSwitch.visibility == View.VISIBLE) binding.hideSwitch.isChecked = false }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Setting up onSelectListener to change Sentiment Filter when user interacts
        binding.firstSpinner.spinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedSentimentType = filterDisplaytoSentimentMap[postSentimentDisplayItems[position]]
                selectedSentimentType?.let {
                    localFilters.sentimentFilter = it
                    viewModel.updateFilterLabels(
                        sentimentLabel = postSentimentDisplayItems[position]
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

    }

    /**
     * Shows or hides the GIF row according to the boolean returned by the suspend call; the
     * coroutine is tied to the fragment's `lifecycleScope`.
     */
    private fun setupGifFilterVisibility(){
        lifecycleScope.launch {
            val fetchTrendingFilters = viewModel.fetchTrendingFilters()
            if(fetchTrendingFilters){
                binding.hideGifsTv.show()
                binding.hideGifsSwitch.show()
            }else{
                binding.hideGifsTv.hide()
                binding.hideGifsSwitch.hide()
            }
        }
    }

    /**
     * Same pattern as the GIF row, using `fetchFeedFilters` to decide whether the multiple-cashtag
     * row is shown.
     */
    private fun setupMultipleCashtagsFilterVisibility(){
        lifecycleScope.launch {
            val fetchMultipleCashTagFilters = viewModel.fetchFeedFilters()
            if(fetchMultipleCashTagFilters){
                binding.hideMultipleCashtagsTv.show()
                binding.hideMultipleCashtagsSwitch.show()
            }else{
                binding.hideMultipleCashtagsTv.hide()
                binding.hideMultipleCashtagsSwitch.hide()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.waitIndicator.setWaiting(isLoading)
    }

    /**
     * Only reached from the hide-links listener, which is attached in `setupFilters` after the
     * maps are built. If the feed spinner shows LINKS, it moves to ORIGINAL, and the spinner
     * listener then updates `localFilters.feedFilter`.
     */
    private fun resetFeedSpinnerToOriginal(){
        if(filterDisplaytoMessageTabMap[binding.secondSpinner.spinner.selectedItem as String] == MessageTab.LINKS){
            // Assumes the spinner's adapter is the `STSpinnerAdapter` set in `setupFilters`, so it
            // can be cast to an `ArrayAdapter<String>` for the position lookup.
            val postFilterAdapterArray = binding.secondSpinner.spinner.adapter as ArrayAdapter<String>
            val messagedTabOriginalIndex = postFilterAdapterArray.getPosition(getString(R.string.trending_post_filter_original))
            binding.secondSpinner.spinner.setSelection(messagedTabOriginalIndex)
        }
    }

    private fun setHideGifsSwitch(hideGifs: Boolean) {
        binding.hideGifsSwitch.apply {
            // When the switch is hidden, its checked state and listener are left untouched, so
            // `localFilters.hideGifs` keeps the value copied from `remoteFilters`.
            if(visibility == View.VISIBLE){
                isChecked = hideGifs
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.postTrendingFilterAnalyticsEvent(TrendingPostEvent.HIDE_POSTS_WITH_GIFS, isChecked)
                    localFilters.hideGifs = isChecked
                }
            }
        }
    }

    private fun setHideLinksSwitch(hideLinks: Boolean){
        binding.hideSwitch.apply {
            isChecked = hideLinks
            // For example, with LINKS selected, checking this switch logs the event, moves the
            // spinner to ORIGINAL and then records `hideLinks = true`.
            setOnCheckedChangeListener{ _, isChecked ->
                viewModel.postTrendingFilterAnalyticsEvent(TrendingPostEvent.HIDE_POST_WITH_LINKS, isChecked)
                //Resetting tab selection if true
                if(isChecked) resetFeedSpinnerToOriginal()
                localFilters.hideLinks = isChecked
            }
        }
    }

    private fun setHideMultipleCashtagsSwitch(hideMultipleCashtag : Boolean){
        binding.hideMultipleCashtagsSwitch.apply {
            isChecked = hideMultipleCashtag
            setOnCheckedChangeListener{ _, isChecked ->
                viewModel.postTrendingFilterAnalyticsEvent(TrendingPostEvent.HIDE_MULTIPLE_CASHTAG, isChecked)
                localFilters.hideMultipleCashtags = isChecked
            }
        }
    }

    /**
     * Runs before `super.onDestroyView` so the activity stops using this view's toolbar as its
     * action bar and the navigation click no longer reaches `closeFilters`.
     */
    private fun clearToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * With nothing changed, or before `remoteFilters` exists, the fragment pops at once. Otherwise
     * the save is started and `remoteFilterState` does the pop after success or error.
     */
    private fun closeFilters() {
        if (::remoteFilters.isInitialized && localFilters != remoteFilters) {
            viewModel.updateRemoteFilters(localFilters)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun registerBackCallback(){
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; while it is enabled it takes over back presses for
        // `closeFilters`.
        activity?.onBackPressedDispatcher?.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                closeFilters()
            }
        })
    }

    private fun setupToolbar() {
        val toolbarActivity = activity as AppCompatActivity?
        toolbarActivity?.let { activity ->
            with(binding.toolbar.toolbar) {
                activity.setSupportActionBar(this)
                activity.supportActionBar?.apply {
                    title = activity.getString(R.string.trending_post_feed_filter_title)
                    setDisplayShowHomeEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                }
            }
        }
        // The up arrow goes through the same compare-and-save path as the system back button.
        binding.toolbar.toolbar.setNavigationOnClickListener { closeFilters() }
    }

    private fun observeViewModel(){
        // Observed with `viewLifecycleOwner` so updates stop when the view is destroyed and
        // binding access stays valid.
        viewModel.postFilterState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Success<*> -> {
                    setLoading(false)
                    // A success result is expected to carry a `PreferenceV2`; its default streams
                    // seed `remoteFilters`.
                    val defaultStreams = (state.data as PreferenceV2).defaultStreams
                    setupFilters(defaultStreams)
                }
                is UIState.Loading -> {
                    setLoading(true)
                }
                is UIState.Error, is UIState.ServerError -> {
                    setLoading(false)
                    context.showShortToastResource(R.string.errLoadingFilters)
                    // After a load error the controls are still built, from
                    // `buildSelectedFilters(null)`, so the screen stays usable.
                    setupFilters(null)
                }
            }
        }

        viewModel.remoteFilterState.observe(viewLifecycleOwner){ state->
            when(state){
                is UIState.Success<*> -> {
                    setLoading(false)
                    // The fragment closes after a save whether it succeeds or fails; a failure
                    // only adds a toast.
                    activity?.supportFragmentManager?.popBackStack()
                }
                is UIState.Loading -> {
                    setLoading(true)
                }
                is UIState.Error, is UIState.ServerError -> {
                    setLoading(false)
                    context.showShortToastResource(R.string.errUpdateFilters)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrendingPostFilterFragmentBinding {
        return TrendingPostFilterFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * `observeViewModel` is registered before `getPostFilterPreferences` is called, so the loading
     * and result states of that request reach the observer.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        viewModel.postTrendingFilterAnalyticsEvent(TrendingPostEvent.FEED_FILTER_VIEW)
        observeViewModel()
        viewModel.getPostFilterPreferences()
        setupGifFilterVisibility()
        setupMultipleCashtagsFilterVisibility()
        setupPauseLiveFeedSwitch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in `onAttach` rather than with the view, so back handling is in place before
        // the view is ready.
        registerBackCallback()
    }

    override fun onDestroyView() {
        clearToolbar()
        super.onDestroyView()
    }


}
