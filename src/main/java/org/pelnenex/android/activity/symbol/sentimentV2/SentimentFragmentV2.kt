/*
 * Shows three sentiment meters for one symbol inside a parent fragment, and refetches the data
 * when the parent's symbol state or a shared purchase state changes. It observes three view models
 * with different scopes: the parent-scoped symbol root model, its own sentiment model, and an
 * activity-scoped purchase model. Sentiment values arrive on two LiveData streams, and both feed
 * the same binding method, which wires each meter to click handlers. A meter click logs a gating
 * event and opens the subscription marketing page. An info selection logs analytics and opens a
 * detail dialog.
 */
package org.pelnenex.android.activity.symbol.sentimentV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSentimentV2Binding
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionsViewModel
import org.pelnenex.android.activity.symbol.root.uistate.SymbolRootUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsEvent
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentDataType
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.listeners.SentimentInfoListener
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentV2UiState
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2ViewModel

@AndroidEntryPoint
class SentimentFragmentV2 :
    Hilt_SentimentFragmentV2<FragmentSentimentV2Binding>(),
    SentimentInfoListener {
    /**
     * Assigned only by newInstance or by the restore in onCreate. Every fetch, analytics call and
     * the save in onSaveInstanceState read it, so it must be set before the view is ready.
     */
    private lateinit var symbolName: String

    /**
     * Scoped to the parent fragment, so this fragment observes the same instance the parent
     * drives. requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val symbolRootViewModel: SymbolRootViewModel by viewModels({ requireParentFragment() })
    private val sentimentViewModel: SentimentV2ViewModel by viewModels()
    private val subscriptionsViewModel: SubscriptionsViewModel by viewModels()
    /**
     * Activity-scoped, so a purchase result posted by any fragment in the same activity reaches
     * this observer.
     */
    private val purchaseSharedViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSentimentV2Binding =
        FragmentSentimentV2Binding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Restores the name after recreation. The system rebuilds the fragment without going
            // through newInstance, so this bundle is the only source of the value then.
            symbolName = savedInstanceState.getString("symbolName", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onCreate reads back.
        outState.putString("symbolName", symbolName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Registers all observers, then requests default sentiment data so the meters have content
     * before the symbol-specific fetch finishes.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeSymbolRootState()
        observeSentimentState()
        observePurchaseState()
        sentimentViewModel.getDefaultSentimentData()
    }

    private fun observeSymbolRootState() {
        // Only Loading shows the spinner. Every other state, whether success or failure, triggers
        // a sentiment fetch for this symbol, so sentiment still loads when the parent's price
        // request fails.
        symbolRootViewModel.symbolDataState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    binding.waitIndicator.visibility = View.VISIBLE
                }

                is SymbolRootUIState.SymbolDataWithPriceSuccessV2 -> {
                    sentimentViewModel.getSentimentData(symbolName)
                }

                else -> {
                    sentimentViewModel.getSentimentData(symbolName)
                }
            }
        }
    }

    private fun observeSentimentState() {
        // The when has only an else branch, so every emitted value, including the default data, is
        // bound to the meters.
        sentimentViewModel.sentimentDataLiveData.observe(viewLifecycleOwner) { sentimentData ->
            when (sentimentData) {
                else -> bindSentimentDomain(sentimentData)
            }
        }

        // Any state other than Loading hides the spinner. Success also rebinds the meters from the
        // state's payload, alongside whatever the data stream has emitted.
        sentimentViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Loading -> {
                    binding.waitIndicator.visibility = View.VISIBLE
                }
                is SentimentV2UiState.Success -> {
                    binding.waitIndicator.visibility = View.GONE
                    bindSentimentDomain(state.sentimentDomainV2)
                }

                else -> {
                    binding.waitIndicator.visibility = View.GONE
                }
            }
        }
    }

    private fun observePurchaseState() {
        // Only a successful purchase reacts here, by refetching so the meters reload after the
        // purchase. All other purchase states are ignored.
        purchaseSharedViewModel.liveUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess -> {
                    sentimentViewModel.getSentimentData(symbolName)
                }

                else -> {}
            }
        }
    }

    /**
     * Each meter receives its type, its slice of the domain data, this fragment as the info
     * listener, and a click lambda. The view names do not follow the order of the types: meter
     * three shows sentiment, meter one shows message volume, and meter two shows participation.
     */
    private fun bindSentimentDomain(sentimentDomainV2: SentimentDomainV2) {
        with(binding) {
            sentimentMeterThree.bindData(
                SentimentDomainV2Type.SENTIMENT,
                sentimentDomainV2.sentimentData,
                this@SentimentFragmentV2
            ) {
                onSentimentDataClicked(SentimentDataType.SENTIMENT)
            }

            sentimentMeterOne.bindData(
                SentimentDomainV2Type.MESSAGE_VOLUME,
                sentimentDomainV2.messageVolData,
                this@SentimentFragmentV2
            ) {
                onSentimentDataClicked(SentimentDataType.MESSAGE_VOLUME)
            }

            sentimentMeterTwo.bindData(
                SentimentDomainV2Type.PARTICIPATION_RATIO,
                sentimentDomainV2.participationData,
                this@SentimentFragmentV2
            ) {
                onSentimentDataClicked(SentimentDataType.PARTICIPATION_RATIO)
            }
        }
    }

    private fun showMarketingPage() {
        // Does nothing when the fragment is detached. The cast assumes the host is MainActivity
        // and throws ClassCastException otherwise.
        activity?.let {
            (it as MainActivity).showFragment(
                SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.SYMBOL_PAGE),
                parentFragment,
                true,
                true,
                "MARKETING_PAGE_FRAGMENT"
            )
        }
    }

    private fun onSentimentDataClicked(sentimentDataType: SentimentDataType) {
        // The gating event is sent before navigating, so it is logged even if the marketing page
        // cannot be shown.
        sentimentViewModel.sendSentimentHardGatingClickEvent(symbolName, sentimentDataType)
        showMarketingPage()
    }

    /**
     * Invoked by a meter through SentimentInfoListener. It logs the icon click, then opens a
     * dialog whose two callbacks each log their own event, using the same analytics view mapped
     * from the domain type.
     */
    override fun onDomainValueSelected(
        sentimentDomainV2Type: SentimentDomainV2Type,
        sentimentValue: Int?
    ) {
        sentimentViewModel.sendSentimentAnalyticsEvent(
            SentimentAnalyticsEvent.SOCIAL_INFOGRAPHIC_ICON_CLICKED,
            sentimentViewModel.getAnalyticsView(sentimentDomainV2Type),
            symbolName
        )
        SentimentDialogV2Fragment.newInstance(
            sentimentDomainV2Type,
            sentimentValue,
            {
                // Learn More Clicked
                sentimentViewModel.sendSentimentAnalyticsEvent(
                    SentimentAnalyticsEvent.SENTIMENT_LEARN_MORE_CLICKED,
                    sentimentViewModel.getAnalyticsView(sentimentDomainV2Type),
                    symbolName
                )
            },
            {
                // Disclaimer Clicked
                sentimentViewModel.sendSentimentAnalyticsEvent(
                    SentimentAnalyticsEvent.SENTIMENT_DISCLAIMER_CLICKED,
                    sentimentViewModel.getAnalyticsView(sentimentDomainV2Type),
                    symbolName
                )
            }
        ).also {
            // If the fragment is detached, this returns before showing, and the dialog is
            // discarded.
            val supportFragmentManager = activity?.supportFragmentManager ?: return
            it.show(supportFragmentManager, null)
        }
    }

    companion object {
        /**
         * Sets the field directly instead of using an arguments bundle, so after recreation the
         * name depends on onSaveInstanceState.
         */
        fun newInstance(symbolName: String): SentimentFragmentV2 {
            return SentimentFragmentV2().apply {
                this.symbolName = symbolName
            }
        }
    }
}
