package org.pelnenex.android.activity.compose.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.savvyapps.togglebuttonlayout.Toggle
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.compose.model.BifurcatedAutoCompleteContext
import org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel
import org.pelnenex.android.activity.compose.viewmodel.ImageLoadingViewModel
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel
import org.pelnenex.android.activity.search.UIState.SearchUIState
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel
import org.pelnenex.android.activity.util.ComposeTokenizer
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.filterList
import org.pelnenex.android.activity.util.extensions.findFirstMatch
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {
    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    /**
     * Each view model is held as a Lazy and read through the getters below. It is created on first
     * use and scoped to this fragment.
     */
    private val pricePredictionViewModel: Lazy<PricePredictionViewModel> = viewModels()
    private val edgeAvatarViewModel: Lazy<EdgeAvatarViewModel> = viewModels()
    private val composeViewModel: Lazy<ComposeViewModel> = viewModels()
    private val optimisticPostingViewModel: Lazy<OptimisticPostingViewModel> = viewModels()
    private val imageLoadingViewModel: Lazy<ImageLoadingViewModel> = viewModels()

    private lateinit var presenter: ComposePresenter

    private var selectedTicker: SearchSectionTickerDT0? = null
    private var symbolDomain: SymbolDomain? = null
    private var draftMessage: Message? = null
    private var symbolResults: List<*>? = null
    private var feedLocation: SymbolFeedAnalyticsLocation? = null

    private var autoCompleteAdapter: BifurcatedAutoCompleteAdapter? = null
    private var priceAdapter: BifurcatedAutoCompleteAdapter? = null
    private var toggleTags: List<ToggleTag>? = null

    private var pendingQuery: String? = null
    private var pendingMention: String? = null
    private var currentWord: String? = null
    private var isTextReset = false
    private var giphySearchOpen = false
    private var isImageInsertPending = false
    private var cursorPosition = 0
    private var hasChanges = false
    private var isPendingAction = false
    private var isPredictionSubmitting = false

    private var maxCharsLimit = 0

    private var isAutocompleteFromBackend = false
    private lateinit var selectedImage: SelectedImage

    private enum class SelectedImage { NONE, IMAGE, GIPHY }

    private var hasPrefillText = false
    private var autoCompleteCallback: AutoCompleteSelectedListenerCallback? = null



    enum class Status(private val text: String) {
        ACTIVE("active"),
        COMPLETED("completed");

        /**
         * Returns the lowercase text, not the enum constant's name.
         */
        override fun toString(): String = text

        companion object {
            fun fromText(text: String?): Status? {
                // Matching ignores case, so "ACTIVE" and "active" both give ACTIVE. Null or any
                // other text gives null, and the prediction card then gets no symbol, status or
                // result.
                return Status.entries.find { it.text.equals(text, ignoreCase = true) }
            }
        }
    }


    private fun removeSelectedImage() {
        presenter.setSelectedImage(null)
        selectedImage = SelectedImage.NONE
        refreshMediaPreview()
        Timber.tag("ComposeFragment")
            .d("Selected media list size on old close icon : %s", presenter.selectedMediaDomains.size)
        // The first media's id is read before clearSelectedMedia empties the list. Only that first
        // item is passed to removeUploadedMedia, and an item with a null id is skipped.
        if (presenter.selectedMediaDomains.isNotEmpty()) {
            presenter.selectedMediaDomains[0].mediaId?.let { mediaId ->
                getComposeViewModel().removeUploadedMedia(mediaId)
            }
        }
        presenter.clearSelectedMedia()
    }

    private fun observeComposeText() {
        getImageLoadingViewModel().composeResultLive.observe(viewLifecycleOwner) { editable ->
            binding.messageEdit.apply {
                setText(editable)
                // Moves the cursor to the end of the new text; the length is read after setText.
                setSelection(text.length)
            }
            focusAndShowKeyboard(false)
            binding.progressBar.hide()
        }
    }

    private fun observeAvatarText() {
        getImageLoadingViewModel().reshareResultLive.observe(viewLifecycleOwner) { editable ->
            binding.reshareItem.messageBody.setText(editable)
            focusAndShowKeyboard(false)
            binding.progressBar.hide()
        }
    }

    private fun showEarningsSummary(message: Message) {
        message.earningsSummaryDomain?.let { summary ->
            binding.reshareItem.earningsSummaryView.apply {
                show()
                bind(summary, false)
            }
        }
    }

    private fun showPoll(message: Message){
        message.pollDomain?.let { data->
            binding.reshareItem.pollView.apply {
                show()
                bindPoll(data)
            }
        }
    }

    private fun setupCashtagAdapter() {
        autoCompleteAdapter = BifurcatedAutoCompleteAdapter(
            { query, keyList -> getSearchViewModel().searchSymbols(query, keyList) },
            autoCompleteCallback,
            BifurcatedAutoCompleteContext.NORMAL
        ).also {
            // Without a context the adapter is still created and stored, but it is never attached
            // to the input.
            context?.let { ctx ->
                binding.messageEdit.apply {
                    setAdapter(it)
                    setTokenizer(
                        ComposeTokenizer(
                            ComposeTokenizer.TokenizationMode.CASHTAG
                        )
                    )
                    setDropDownBackgroundDrawable(
                        ContextCompat.getDrawable(
                            ctx, R.drawable.custom_dropdown_rounded_box
                        )
                    )
                }
            }
        }
    }

    private fun setupPriceAdapter() {
        // The price search ignores the key list that the cashtag search forwards.
        priceAdapter = BifurcatedAutoCompleteAdapter(
            { query, _ -> getSearchViewModel().searchPricePredictionSymbols(query) },
            autoCompleteCallback,
            BifurcatedAutoCompleteContext.PRICE_PREDICTION
        ).also {
            context?.let { ctx ->
                binding.predictionLayout.symbolSearchLayout.symbolInput.apply {
                    setAdapter(it)
                    setTokenizer(ComposeTokenizer(ComposeTokenizer.TokenizationMode.ALPHABET))
                    setDropDownBackgroundDrawable(
                        ContextCompat.getDrawable(
                            ctx, R.drawable.custom_dropdown_rounded_box
                        )
                    )
                }
            }
        }
    }

    private fun observeSearchResults() {
        getSearchViewModel().groupedSearchState.observe(viewLifecycleOwner) { state ->
            if (state is SearchUIState.GroupedSearchSuccess) {
                autoCompleteAdapter?.setSections(state.items)
            }
        }

    }

    private fun observePriceResults() {
        getSearchViewModel().pricePredictionSearchState.observe(viewLifecycleOwner) { state ->
            if (state is SearchUIState.GroupedSearchSuccess) {
                priceAdapter?.setSections(state.items)
            }
        }
    }

    private fun insertImageSpan() {
        // When no word is current, nothing is inserted and no fetch is started.
        currentWord?.let { word ->
            binding.apply {
                generalUtils.logCrashlytics("setupForBECall")
                Timber.tag("ComposeFragment").i("setupForBECall")
                // This flag is true only while safeReplaceWord runs. It is cleared right after the
                // replacement, together with the pending query and mention.
                isImageInsertPending = true

                // The same random id is set on the span as cashTagName and passed to
                // fetchImageTokens. This lets the fetched result be matched back to this one span
                // even when several spans are in the text.
                val spanId = UUID.randomUUID().toString()
                // A single non-breaking space carries the image span. The span covers exactly that
                // character, 0 to 1, and as an exclusive span it does not grow when text is typed
                // beside it.
                val spannable = SpannableString("\u00A0").apply {
                    setSpan(
                        ImageTextSpan(
                            mediaIntent = null, uid = word, url = word, id = null,
                            textMetrics = messageEdit.textMetrics.lineHeight,
                            cashTagName = spanId,
                            isTrending = false,
                        ),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Clamps the saved cursor into the current text, which may have shrunk since the
                // cursor was stored. With a cursor of 12 and 8 characters, the insert goes at 8
                // instead of failing on an out-of-range index.
                val insertPos = cursorPosition.coerceIn(0, messageEdit.editableText.length)

                safeReplaceWord(messageEdit.editableText, insertPos, word, spannable)

                pendingQuery = null
                pendingMention = null
                isImageInsertPending = false

                hasChanges = false
                // The link and snapshot options are always off for this fetch.
                val (selectedLink, selectedSnapshot) = Pair(false, false)
                getImageLoadingViewModel().fetchImageTokens(
                    word,
                    selectedLink,
                    selectedSnapshot,
                    messageEdit.textMetrics,
                    spanId
                )
            }
        }
    }


    private fun observePurchaseState() {
        getPurchaseSubscriptionViewModel().purchaseState.observe(viewLifecycleOwner) { state ->
            if (state is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess) {
                getComposeViewModel().refreshEdgeStatus()
                val container = binding.checkOutEdgePlan.checkoutEdgePlanContainer
                // The character count is recomputed only while the checkout panel is visible,
                // measured against ComposePresenter.MAX_LENGTH.
                if (container.isVisible) {
                    val remainingCharCount = getRemainingCharCount()
                    getComposeViewModel().updateCharacterCount(remainingCharCount, ComposePresenter.MAX_LENGTH)
                }
            }

        }
    }

    private fun showPricePrediction(message: Message) {
        binding.reshareItem.pricePrediction.pricePredictionLinearLayout.let { card ->
            card.show()

            // The comparison is strict, so a target equal to the initial price counts as bearish.
            val isBullish = message.structurable.targetPrice > message.structurable.initialPrice
            val status = Status.fromText(message.structurable.status)

            bindPredictionStatus(
                status,
                binding.reshareItem.pricePrediction.predictionHeader.predictionStatus,
                message,
                isBullish
            )
        }
    }

    private fun bindPredictionStatus(
        status: Status?,
        predictionStatusView: TextView,
        message: Message,
        isBullish: Boolean
    ) {
        status?.let {
            bindPredictionSymbol(message)
            setPredictionStatusText(predictionStatusView, isBullish)
            // Symbol and status text are bound before this check. Without a context they are set
            // but the result colors are skipped.
            val ctx = context ?: return

            when (status) {
                Status.ACTIVE -> {
                    bindPredictionCard2(message)
                }

                Status.COMPLETED -> {
                    // A null is_hit is treated as a miss.
                    if (message.structurable.is_hit == true) {
                        // Only the hit colors differ by theme; a miss uses the same colors in
                        // light and dark mode.
                        if (themeManager.isSystemDarkMode()) {
                            showResultMessage(
                                message,
                                R.color.green_10,
                                R.color.green_500,
                                ctx.getString(R.string.prediction_hit)
                            )
                        } else {
                            showResultMessage(
                                message,
                                R.color.green_10,
                                R.color.green_50,
                                ctx.getString(R.string.prediction_hit)
                            )
                        }
                    } else {
                        showResultMessage(
                            message,
                            R.color.red_10,
                            R.color.red_50,
                            ctx.getString(R.string.prediction_miss)
                        )
                    }
                }
            }
        }
    }

    private fun setPredictionStatusText(predictionStatus: TextView, isBullish: Boolean) {
        context?.let { ctx ->
            val (text, colorResId) = if (isBullish) {
                // Only the bullish color follows dark mode; bearish is always red_50.
                ctx.getString(R.string.bullish) to if (themeManager.isSystemDarkMode()) R.color.green_500 else R.color.green_50
            } else {
                ctx.getString(R.string.bearish) to R.color.red_50
            }

            predictionStatus.text = text
            predictionStatus.setTextColor(ctx.getColor(colorResId))
        }

    }

    private fun onToggleSelected(toggle: Toggle, isSelected: Boolean) {
        // With no tags loaded, the event is ignored instead of thrown.
        val tags = toggleTags ?: return
        val currentToggle = tags.findFirstMatch { tag -> tag.id == toggle.id }
            ?: run {
                val ctxToSimpleName = ToggleTag::class.java.simpleName;
                val parentToSimpleName = tags.javaClass.simpleName
                val string = "ComposeFragment"
                Timber.tag(string).e("onToggleSelected-toggle is null")
                generalUtils.logCrashlytics("onToggleSelected-toggle is null")
                throw IllegalStateException(String.format("%s not found in %s", ctxToSimpleName, parentToSimpleName))
            }

        context?.let { ctx ->
            if (!isSelected) {
                // Deselecting resets all toggles to the theme colors.
                applyThemeColors()
            } else {
                applyToggleTagColors(currentToggle)
                // Every tag other than the selected toggle gets the plain background, so only the
                // selected one keeps its tag colors.
                val differentToggles = toggleTags?.filterList { tag ->
                    isToggleDifferent(toggle, tag)
                }
                differentToggles?.let {
                    applyToggleTagBackground(
                        it,
                        ContextCompat.getColor(ctx, R.color.fff)
                    )
                }
            }
        }
    }

    private fun bindPredictionSymbol(message: Message) {
        binding.reshareItem.pricePrediction.predictionHeader.predictionSymbol.text =
            message.structurable.displaySymbol
    }

    private fun getPricePredictionViewModel() = pricePredictionViewModel.value
    private fun getOptimisticPostingViewModel() = optimisticPostingViewModel.value
    private fun getEdgeAvatarViewModel() = edgeAvatarViewModel.value
    private fun getComposeViewModel() = composeViewModel.value
    private fun getImageLoadingViewModel() = imageLoadingViewModel.value

    private fun setupInput() {
        context?.let { ctx ->
            binding.apply {
                val hasText = hasPrefillText
                // Branches are checked in order, so prefilled text without a draft always takes
                // the suggestion path. Mode 2 is reached only when a draft exists.
                when {
                    hasText && draftMessage == null -> applySymbolSuggestion()
                    hasText && getComposeMode() == 2 -> {
                        isPredictionSubmitting = true
                        messageEdit.apply {
                            // These flags are set before setText, which notifies text watchers
                            // synchronously. Any watcher run by setText therefore already sees the
                            // reset state.
                            isTextReset = true
                            giphySearchOpen = true
                            cursorPosition = 0
                            setText(presenter.getBody())
                        }
                    }

                    else -> messageEdit.setSelection(0)
                }

                mentionedUsers.show()
                // Focus is requested before showSoftInput, because the input method opens the
                // keyboard only for a focused view.
                messageEdit.requestFocus()
                (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(messageEdit, InputMethodManager.SHOW_IMPLICIT)

                messageEdit.setOnEditorActionListener { view, actionId, event ->
                    handleEditorAction(view, actionId, event)
                }
            }
        }
    }

}
