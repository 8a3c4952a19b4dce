/*
 * Shows a symbol's sentiment tab: a list driven by SymbolSentimentViewModel, a wait indicator, an
 * error text and a disclaimer link. The parent fragment's SymbolRootViewModel starts the work.
 * Every price-data state except Loading asks the sentiment view model to load data for symbolName.
 * The sentiment LiveData then updates the adapter, the loader and the error text. Info-icon taps
 * coming back from the adapter open a SentimentDialogFragment with text chosen by icon type, and
 * each of these interactions is reported through the sentiment view model's trackEvent.
 */
package org.pelnenex.android.activity.symbol.sentiment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSentimentBinding
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent.SENTIMENT_LEARN_MORE_CLICKED
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent.SOCIAL_INFOGRAPHIC_ICON_CLICKED
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsLocation.SentimentTab
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDomain
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel
import org.pelnenex.android.activity.util.extensions.applyLink
import org.pelnenex.android.activity.util.viewbinding.viewBinding

/**
 * Must be hosted inside a parent fragment and created through newInstance so that symbolName is
 * assigned before any lifecycle callback reads it.
 */
@AndroidEntryPoint
class SentimentFragment : Hilt_SentimentFragment(R.layout.fragment_sentiment) {

    private val binding: FragmentSentimentBinding by viewBinding(FragmentSentimentBinding::bind)
    private val sentimentViewModel: SymbolSentimentViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this tab shares one instance with its parent and sees the
     * same price data; requireParentFragment throws if there is no parent.
     */
    private val symbolRootViewModel
            by viewModels<SymbolRootViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Set by newInstance and restored from the saved-state bundle. Accessing this before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var symbolName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the value set by newInstance is kept; after
        // system recreation the fragment is rebuilt with the no-arg constructor, so this bundle is
        // the only source.
        if (savedInstanceState != null) {
            // A missing key yields the default argument instead of throwing, and that value is
            // then used for loading and in the error text.
            symbolName = savedInstanceState.getString(SYMBOL_NAME, "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before calling super so it lands in the same bundle that onCreate later reads.
        outState.putString(SYMBOL_NAME, symbolName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Handed to the adapter, which invokes it with the type of the tapped icon.
     */
    private val infoIconClickListener = { type: InfoIconTypes -> showInfoPopUp(type) }

    /**
     * Shared by the dialog's disclaimer callback and the disclaimer link in onViewCreated; each
     * caller supplies its own view and location.
     */
    private val disclaimerAnalyticsListener = { analyticsView: SentimentAnalyticsView, analyticsLocation: SentimentAnalyticsLocation ->
        sentimentViewModel.trackEvent(
            SENTIMENT_DISCLAIMER_CLICKED,
            analyticsView,
            analyticsLocation
        )
    }

    /**
     * Forwards a section's expand or collapse from the adapter to the view model, keyed by view
     * type.
     */
    private val showHideAnalyticsListener = { sentimentViewType: SentimentAdapter.SentimentViewType, isExpand: Boolean ->
        sentimentViewModel.setAnalyticsExpanded(
            sentimentViewType,
            isExpand
        )
    }

    /**
     * Created on first use in onViewCreated on the main thread. Because it is a fragment field it
     * outlives a destroyed view, and the same adapter is reattached to the new list.
     */
    private val sentimentAdapter: SentimentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SentimentAdapter(
            infoIconClickListener,
            showHideAnalyticsListener
        )
    }

    // Shows the explanation dialog for the tapped info icon and tracks the click
    private fun showInfoPopUp(type: InfoIconTypes) {

        // These are defaults. Only the participation and buzz-level branches replace example and
        // drawable. For example, INFO_ICON_DAILY_VOLUME shows the daily volume title and message
        // but keeps the sentiment-score example text and the sentiment_message_example image.
        var title: String = resources.getString(R.string.sentiment_score_popup_title)
        var message: String = resources.getString(R.string.sentiment_score_popup_message)
        var example: String = resources.getString(R.string.sentiment_score_popup_example)
        var drawable = R.drawable.sentiment_message_example
        var sentimentAnalyticsView: SentimentAnalyticsView = SentimentAnalyticsView.SENTIMENT

        when (type) {
            InfoIconTypes.INFO_ICON_SENTIMENT -> {
                title = resources.getString(R.string.sentiment_score_popup_title)
                message = resources.getString(R.string.sentiment_score_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.SENTIMENT
            }
            InfoIconTypes.INFO_ICON_DAILY_SENTIMENT -> {
                title = resources.getString(R.string.daily_sentiment_popup_title)
                message = resources.getString(R.string.daily_sentiment_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.DAILY_SENTIMENT
            }
            InfoIconTypes.INFO_ICON_15_MINUTE_SENTIMENT -> {
                title = resources.getString(R.string.fifteen_minute_popup_title)
                message = resources.getString(R.string.fifteen_minute_score_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.FIFTEEN_MINUTE_SENTIMENT
            }

            InfoIconTypes.INFO_ICON_MESSAGE_VOLUME -> {
                title = resources.getString(R.string.message_volume_score_popup_title)
                message = resources.getString(R.string.message_volume_score_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.MESSAGE_VOLUME
            }

            InfoIconTypes.INFO_ICON_DAILY_VOLUME -> {
                title = resources.getString(R.string.daily_message_volume_popup_title)
                message = resources.getString(R.string.daily_message_volume_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.DAILY_MESSAGE_VOL
            }

            InfoIconTypes.INFO_ICON_15_MINUTE_VOLUME -> {
                title =
                    resources.getString(R.string.fifteen_minute_message_volume_popup_title)
                message =
                    resources.getString(R.string.fifteen_minute_message_volume_popup_message)
                sentimentAnalyticsView = SentimentAnalyticsView.FIFTEEN_MINUTE_MESSAGEVOL
            }

            InfoIconTypes.INFO_ICON_PARTICIPATION -> {
                title = resources.getString(R.string.participation_ratio_popup_title)
                message = resources.getString(R.string.participation_ratio_popup_message)
                example = resources.getString(R.string.participation_ratio_popup_example)
                sentimentAnalyticsView = SentimentAnalyticsView.PARTICIPATION_RATIO
                drawable = R.drawable.participation_ratio_example

            }

            InfoIconTypes.INFO_ICON_BUZZLEVEL -> {
                title = resources.getString(R.string.buzz_level_popup_title)
                message = resources.getString(R.string.buzz_level_popup_message)
                example = resources.getString(R.string.buzz_level_popup_example)
                sentimentAnalyticsView = SentimentAnalyticsView.BUZZ_LEVEL
                drawable = R.drawable.sentiment_buzz_level_example

            }
        }

        // Both callbacks capture the sentimentAnalyticsView chosen above, so learn-more and
        // disclaimer events are tagged with the tapped icon's view and the SentimentTab location.
        val dialogFragment =
            SentimentDialogFragment.newInstance(
                title,
                message,
                example,
                drawable,
                {
                    sentimentViewModel.trackEvent(
                        SENTIMENT_LEARN_MORE_CLICKED,
                        sentimentAnalyticsView,
                        SentimentTab
                    )
                },
                { disclaimerAnalyticsListener(sentimentAnalyticsView, SentimentTab) })
        // Shown on the activity's fragment manager with no tag, so repeated taps can stack several
        // dialogs.
        dialogFragment.show(requireActivity().supportFragmentManager, null)

        // Sent once per tap right after show, independent of whatever the user later does in the
        // dialog.
        sentimentViewModel.trackEvent(
            SOCIAL_INFOGRAPHIC_ICON_CLICKED,
            sentimentAnalyticsView,
            SentimentTab
        )
    }

    private fun observeSymbolPriceData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        symbolRootViewModel.symbolPriceData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    setLoading(true)
                }
                is SymbolRootUIState.SymbolDataWithPriceSuccess -> {
                    setLoading(false)
                    // Hides the loader here; the sentiment observer then drives loading again
                    // through its own states.
                    sentimentViewModel.loadSentiment(symbolName = symbolName)
                }
                else -> {
                    // Every other state, such as a failure, still triggers a sentiment load but
                    // leaves the loader untouched until a sentiment state arrives.
                    sentimentViewModel.loadSentiment(symbolName = symbolName)
                }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.waitIndicator.setLoading(loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the observers so the first Success has a list to fill.
        binding.sentimentList.adapter = sentimentAdapter
        val chartPeriodSelector = binding.periodSelector

        // Tapping the link reports a disclaimer click with the SENTIMENT view and the SentimentTab
        // location.
        binding.disclaimerText.applyLink(
            getString(R.string.disclaimer_url),
            onClick = { disclaimerAnalyticsListener(SentimentAnalyticsView.SENTIMENT, SentimentTab) }
        )

        // States other than the three handled here are ignored and leave the screen as it is.
        sentimentViewModel.sentimentLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Success -> {
                    binding.emptyOrErrorText.isVisible = false
                    setLoading(false)
                    // The cast throws ClassCastException if the success payload is not a
                    // SentimentDomain.
                    sentimentAdapter.setSentimentDomain(state.data as SentimentDomain)
                }

                is UIState.Loading -> setLoading(true)
                is UIState.ServerError -> {
                    setLoading(false)
                    // Hidden on a server error; the Success branch does not make it visible again.
                    binding.periodSelector.isVisible = false
                    binding.emptyOrErrorText.isVisible = true
                    // Substitutes symbolName into the string's format placeholder. If the fragment
                    // is detached and context is null, the text is set to null.
                    binding.emptyOrErrorText.text =
                        context?.getString(R.string.sentiment_data_is_not_available)
                            ?.format(symbolName)
                }
            }
        }

        // Registered after the sentiment observer; the price state is what triggers loadSentiment.
        observeSymbolPriceData()
    }

    companion object {
        private const val SYMBOL_NAME = "symbolName"

        /**
         * Sets the property directly rather than the arguments bundle, so onSaveInstanceState is
         * what carries the name across recreation.
         */
        fun newInstance(symbolName: String): SentimentFragment {
            return SentimentFragment().apply {
                this.symbolName = symbolName
            }
        }
    }

}
