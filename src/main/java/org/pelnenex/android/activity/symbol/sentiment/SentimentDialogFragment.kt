/*
 * Shows a themed dialog with a title, message, example text and example image, plus disclaimer and
 * learn-more links. newInstance sets the display values and optional callbacks directly on fields;
 * onSaveInstanceState saves the four display values and onViewCreated restores them before binding
 * them to the views. The view model's observed state decides which dismiss button appears. Each
 * link handler dismisses the dialog, opens a URL and then fires its callback.
 */
package org.pelnenex.android.activity.symbol.sentiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSentimentPopupBinding
import org.pelnenex.android.activity.symbol.sentiment.uistate.SentimentDialogUiState
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SentimentDialogViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SentimentDialogFragment : Hilt_SentimentDialogFragment() {

    /**
     * Scoped to this fragment by viewModels; its state picks the button layout.
     */
    private val viewModel by viewModels<SentimentDialogViewModel>()
    /**
     * Assigned in onCreateView, so it cannot be read before that call.
     */
    private lateinit var binding: FragmentSentimentPopupBinding
    /**
     * With neither newInstance nor a saved bundle, these stay as empty text and resource id 0.
     */
    private var title = ""
    private var message = ""
    private var example = ""
    private var resourceId = 0

    /**
     * Held only in memory and never written to the bundle, so after recreation they are null and
     * the ?.invoke calls are skipped.
     */
    private var learnMoreListener: (() -> Unit)? = null
    private var disclaimerListener: (() -> Unit)? = null

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_EXAMPLE = "example"
        private const val KEY_RESOURCE_ID = "resource_id"

        /**
         * Sets fields on a fresh instance instead of using fragment arguments; imageResource must
         * be a drawable resource id.
         */
        fun newInstance(
            title: String,
            message: String,
            example: String,
            @DrawableRes imageResource: Int,
            learnMoreBtnAnalyticsListener: (() -> Unit)?,
            disclaimerLinkAnalyticsListener: (() -> Unit)?,
        ): SentimentDialogFragment {
            return SentimentDialogFragment().apply {
                this.title = title
                this.message = message
                this.example = example
                this.resourceId = imageResource
                this.learnMoreListener = learnMoreBtnAnalyticsListener
                this.disclaimerListener = disclaimerLinkAnalyticsListener
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BaseDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSentimentPopupBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * Writes the four display values under the companion keys for onViewCreated to read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_MESSAGE, message)
        outState.putString(KEY_EXAMPLE, example)
        outState.putInt(KEY_RESOURCE_ID, resourceId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means the fragment was recreated; missing keys fall back to empty text
        // and resource id 0.
        savedInstanceState?.let { bundle ->
            title = bundle.getString(KEY_TITLE, "")
            message = bundle.getString(KEY_MESSAGE, "")
            example = bundle.getString(KEY_EXAMPLE, "")
            resourceId = bundle.getInt(KEY_RESOURCE_ID, 0)
        }

        binding.titleTv.text = title
        binding.messageTv.text = message
        binding.exampleMessageTv.text = example
        binding.exampleSentimentIv.setImageResource(resourceId)

        binding.disclaimer.setOnClickListener(::onDisclaimerClicked)
        binding.learnMoreBtn.setOnClickListener(::onLearnMoreClicked)
        binding.dismissBtn.setOnClickListener(::onDismissClicked)
        binding.dismissFilledBtn.setOnClickListener(::onDismissFilledClicked)

        // The learn-more decision comes back through this observer as state, not as a return
        // value.
        observeUiState()

        viewModel.isLearnMoreButtonEnabled()
    }

    private fun observeUiState() {

        // LearnMoreButtonEnabled shows learn-more with the plain dismiss button; every other state
        // hides the plain button and shows the filled one.
        viewModel.state.observe(viewLifecycleOwner) { uiState: UIState ->
            if (uiState is SentimentDialogUiState.LearnMoreButtonEnabled) {

                binding.learnMoreBtn.show()
                binding.dismissBtn.show()
                binding.dismissFilledBtn.hide()
            } else {

                binding.learnMoreBtn.invalidate()
                binding.dismissBtn.hide()
                binding.dismissFilledBtn.show()
            }
        }

    }

    /**
     * Dismisses, opens the disclaimer URL with the terms-and-conditions string as the second
     * argument, then fires the disclaimer callback if set.
     */
    private fun onDisclaimerClicked(view: View) {
        dismiss()
        val url = getString(R.string.disclaimer_url)
        openBrowser(url, getString(R.string.settings_menu_item_terms_and_conditions))
        disclaimerListener?.invoke()
    }

    /**
     * Same order as the disclaimer link, but with the learn-more URL, the about string and the
     * learn-more callback.
     */
    private fun onLearnMoreClicked(view: View) {
        dismiss()
        val url = getString(R.string.sentiment_learn_more_url)
        openBrowser(url, getString(R.string.settings_menu_item_about))
        learnMoreListener?.invoke()
    }

    /**
     * Both dismiss buttons only close the dialog; the observed state decides which one is visible.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onDismissFilledClicked(view: View) {
        dismiss()
    }
}
