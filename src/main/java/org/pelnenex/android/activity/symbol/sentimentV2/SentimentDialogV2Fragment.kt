/*
 * Shows a dialog that explains one sentiment measure, with a meter given sections and a value,
 * info and hint texts, and buttons that open a web page or close the dialog. newInstance sets the
 * measure type, the value and the analytics callbacks on a new fragment. onViewCreated restores
 * the type and value from a saved bundle and fills the texts and meter sections by type. It then
 * starts observing the view model and asks it whether the learn-more button applies, and the
 * resulting state decides which close button is visible.
 */
package org.pelnenex.android.activity.symbol.sentimentV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentDialogSentimentV2Binding
import org.pelnenex.android.activity.symbol.sentiment.uistate.SentimentDialogUiState
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SentimentDialogViewModel
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SentimentDialogV2Fragment : Hilt_SentimentDialogV2Fragment() {
    private lateinit var binding: FragmentDialogSentimentV2Binding
    private val viewModel: SentimentDialogViewModel by viewModels()

    /**
     * Picks the texts and meter sections in onViewCreated; it is set by newInstance and restored
     * by its enum name from the saved bundle.
     */
    private var sentimentDomainType: SentimentDomainV2Type = SentimentDomainV2Type.SENTIMENT
    /**
     * Passed to the meter after the type branch, and written to the bundle as an Int so a
     * recreated dialog shows the same value.
     */
    private var sentimentValue: Int = SENTIMENT_DEFAULT_VALUE
    /**
     * Both callbacks live only in memory, because onSaveInstanceState writes just the type and
     * value; after recreation they are null and the null-safe calls skip them.
     */
    private var learnMoreBtnAnalyticsListener: (() -> Unit)? = null
    private var disclaimerLinkAnalyticsListener: (() -> Unit)? = null

    @Inject
    lateinit var sentimentSectionUseCase: SentimentSectionUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDialogSentimentV2Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreates gets back the type and value saved below.
        savedInstanceState?.let {
            // If the key is missing, the current type's name is the default; valueOf throws
            // IllegalArgumentException for a name that is not a SentimentDomainV2Type constant.
            sentimentDomainType = SentimentDomainV2Type.valueOf(it.getString(KEY_DOMAIN_TYPE, sentimentDomainType.name))
            sentimentValue = it.getInt(KEY_SENTIMENT_VALUE, sentimentValue)
        }
        with(binding) {
            sentimentMeter.updateDimensions()
            sentimentMeter.setTextSizes(10f, 10f, 16f)
            // The method references fit View.OnClickListener, so each handler receives the clicked
            // view, which none of them reads.
            secondText.setOnClickListener(::onDisclaimerLinkClick)
            buttonLearnMore.setOnClickListener(::onLearnMoreClick)
            buttonClose.setOnClickListener(::onCloseClick)
            buttonCloseBlue.setOnClickListener(::onCloseBlueClick)
            // SENTIMENT uses the secondary sections, while MESSAGE_VOLUME and PARTICIPATION_RATIO
            // share the primary enabled sections and differ only in their texts; without a
            // context, texts and sections are skipped but the value below is still set.
            when (sentimentDomainType) {
                SentimentDomainV2Type.SENTIMENT -> {
                    context?.let {
                        fourthText.text = it.getString(R.string.sentiment_score_info)
                        sentimentMeter.setSentimentSections(sentimentSectionUseCase.getSecondarySections(it))
                        thirdText.text = it.getString(R.string.sentiment_score_hint)
                    }
                }

                SentimentDomainV2Type.MESSAGE_VOLUME -> {
                    context?.let {
                        fourthText.text =
                            it.getString(R.string.sentiment_message_volume_info)
                        sentimentMeter.setSentimentSections(sentimentSectionUseCase.getPrimaryEnabledSections(it))
                        thirdText.text =
                            it.getString(R.string.sentiment_message_volume_hint)
                    }
                }

                SentimentDomainV2Type.PARTICIPATION_RATIO -> {
                    context?.let {
                        fourthText.text =
                            it.getString(R.string.sentiment_participation_info)
                        sentimentMeter.setSentimentSections(sentimentSectionUseCase.getPrimaryEnabledSections(it))
                        thirdText.text =
                            it.getString(R.string.sentiment_participation_hint)
                    }
                }
            }

            // Runs for every domain type. It uses SENTIMENT_DEFAULT_VALUE (10) unless newInstance
            // was given a value, or the saved one.
            sentimentMeter.setSentimentValue(sentimentValue)
        }

        // The observer is registered before the request below, so it is already in place when the
        // state from that request arrives.
        observeViewModelState()
        viewModel.isLearnMoreButtonEnabled()
    }

    private fun observeViewModelState() {
        // Tied to viewLifecycleOwner, so updates follow the view's lifecycle rather than the
        // fragment's.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SentimentDialogUiState.LearnMoreButtonEnabled -> {
                    // The enabled state shows learn more and the plain close button and hides the
                    // blue one; any other state hides the plain close button and shows the blue
                    // one.
                    binding.buttonLearnMore.show()
                    binding.buttonClose.show()
                    binding.buttonCloseBlue.setGone()
                }
                else -> {
                    binding.buttonLearnMore.invalidate()
                    binding.buttonClose.setGone()
                    binding.buttonCloseBlue.show()
                }
            }
        }
    }

    /**
     * Stores the enum by name and the value, which is the pair that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DOMAIN_TYPE, sentimentDomainType.name)
        outState.putInt(KEY_SENTIMENT_VALUE, sentimentValue)
    }

    override fun getTheme() = R.style.SentimentDialogTheme

    /**
     * Dismisses first, then opens the FAQ page with its title, then reports the click only if a
     * listener was set.
     */
    private fun onDisclaimerLinkClick(view: View) {
        dismiss()
        openBrowser(getString(R.string.sentiment_faq_url), getString(R.string.sentiment_faq_title))
        disclaimerLinkAnalyticsListener?.invoke()
    }

    /**
     * Follows the same order as the disclaimer link, using the learn-more page and its own
     * listener.
     */
    private fun onLearnMoreClick(view: View) {
        dismiss()
        openBrowser(getString(R.string.sentiment_learn_more_url), getString(R.string.sentiment_learn_more_title))
        learnMoreBtnAnalyticsListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCloseBlueClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Used for the meter when newInstance gets a null value and there is no saved value.
         */
        const val SENTIMENT_DEFAULT_VALUE = 10
        private const val KEY_DOMAIN_TYPE = "sentiment_domain_type"
        private const val KEY_SENTIMENT_VALUE = "sentiment_value"

        /**
         * Example: newInstance(PARTICIPATION_RATIO, null, a, b) gives a dialog with value 10 and
         * no listeners, so a and b never run; passing 42 instead gives value 42 and both
         * listeners.
         */
        fun newInstance(
            sentimentDomainV2Type: SentimentDomainV2Type,
            sentimentValue: Int?,
            learnMoreBtnAnalyticsListener: (() -> Unit)?,
            disclaimerLinkAnalyticsListener: (() -> Unit)?,
        ) = SentimentDialogV2Fragment().apply {
            // Applied whether or not a value is given.
            sentimentDomainType = sentimentDomainV2Type
            // Value and analytics listeners are only applied when a sentiment value is given
            sentimentValue?.let {
                this.sentimentValue = it
                this.learnMoreBtnAnalyticsListener = learnMoreBtnAnalyticsListener
                this.disclaimerLinkAnalyticsListener = disclaimerLinkAnalyticsListener
            }
        }
    }
}
