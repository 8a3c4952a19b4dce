package org.pelnenex.android.activity.compose.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.giphy.sdk.core.network.response.MediaResponse
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.databinding.ReshareMessageItemBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.model.toggle.TagType
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import rx.Subscription
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {

    private lateinit var presenter: ComposePresenter
    lateinit var symbolUtils: SymbolUtilsV2
    lateinit var generalUtils: GeneralUtilsV2

    private var draftText: String? = null
    private var draftMessage: Message? = null
    private var pendingBitmap: Bitmap? = null
    private var attachedStructurable: Structurable? = null
    private var isInitialized = false
    private var cameraPath: String? = null
    private var messageSubscription: Subscription? = null
    private var analyticsLocation: SymbolFeedAnalyticsLocation? = null
    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null

    private var toggleTags: List<*>? = null

    private var hasChanges = false
    private var progressDialog: ProgressDialog? = null

    private var currentWord: String? = null
    private var isTextReset = false
    private var giphySearchOpen = false
    private var selectedImage: SelectedImage? = null
    private var composeTextEventListenerCallback = ComposeTextEventListenerCallback()
    private var multipleMediaClickListenerCallback = MultipleMediaClickListenerCallback()

    /**
     * The whole toggle layout is first reset to the unselected color, then only the chosen card is
     * highlighted. Nothing happens without a context, and the reply type is not set either.
     */
    private fun selectToggleTag(toggleTag: ToggleTag) {
        val context: Context? = getContext()
        if (context != null) {
            binding.toggleButtonLayout.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.toggle_color_unselected
                )
            )

            val button = toggleTag.cardView
            button.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.toggle_color_selected
                )
            )
            binding.toggleButtonLayout.setDividerColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            when (toggleTag.tagType) {
                // None still leaves the card colored as selected, but sets no reply type.
                TagType.None -> {
                    return
                }
                TagType.Bullish -> {
                    if (themeManager.isDarkTheme()) {
                        button.setBackgroundResource(R.drawable.shape_green_toggle_selected_dark)
                        toggleTag.textView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else {
                        button.setBackgroundResource(R.drawable.shape_green_toggle_selected)
                        toggleTag.textView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_success
                            )
                        )
                    }
                    // Bullish sets reply type 1 and Bearish sets 2.
                    presenter.setReplyType(1)
                }
                // Bearish uses the same drawable and text color in both themes.
                TagType.Bearish -> {
                    button.setBackgroundResource(R.drawable.shape_red_toggle_selected)
                    toggleTag.textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red_loss
                        )
                    )
                    presenter.setReplyType(2)
                }
            }
        }
    }

    /**
     * The active prediction card is shown and the completed one hidden. Nothing is drawn without a
     * context.
     */
    private fun showResharePrediction(message: Message) {
        val context: Context? = getContext()
        if (context != null) {
            val predictionBinding = binding.reshareItem.resharePrediction
            predictionBinding.activeCardView.predictionCard.show()
            predictionBinding.completedCardView.predictionCard.hide()
            // Crypto prices go through formatPrice with the flag set. Other symbols are formatted
            // per symbol.
            if (symbolUtils.isCryptoSymbol(message.structurable.symbol)) {
                predictionBinding.activeCardView.targetPriceText.text = symbolUtils.formatPrice(
                    message.structurable.targetPrice.toDouble(),
                    true
                )
            } else {
                predictionBinding.activeCardView.targetPriceText.text = symbolUtils.formatSymbolPrice(
                    message.structurable.symbol,
                    message.structurable.targetPrice.toDouble()
                )
            }
            if (themeManager.isDarkTheme()) {
                TextViewCompat.setCompoundDrawableTintList(
                    predictionBinding.activeCardView.targetDirectionText,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                )
            } else {
                TextViewCompat.setCompoundDrawableTintList(
                    predictionBinding.activeCardView.targetDirectionText,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimaryDark
                        )
                    )
                )
            }
            binding.predictionLayout.targetDateText.text =
                DateUtils.formatMonthDayWithYearIfNotCurrent(message.structurable.targetDate)
        }
    }

    private fun searchPredictionSymbol(security: String) {
        // Surrounding whitespace is dropped before the lookup.
        getPricePredictionViewModel().fetchSymbol(security.trim())
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Child fragments report back through these result keys. The listeners are tied to this
        // fragment's lifecycle.
        getChildFragmentManager().setFragmentResultListener(
            "go_back_and_edit",
            this
        ) { requestKey, bundle -> onGoBackAndEditResult(this, requestKey, bundle) }
        getChildFragmentManager().setFragmentResultListener(
            "post_without_cashtag",
            this
        ) { requestKey, bundle -> onPostWithoutCashtagResult(this, requestKey, bundle) }

        getPromoteCashTagViewModel().cashtagPromotion()
            .observe(getViewLifecycleOwner()) { promoted -> onCashtagPromotionChanged(this, promoted) }

        // The bus is subscribed only when no live subscription exists. Running setup again then
        // does not register a second listener, and events are delivered on the main-thread
        // scheduler so the handler can touch views.
        val subscription = messageSubscription
        if (subscription == null || subscription.isUnsubscribed) {
            messageSubscription = RXBus.toObservable()
                .observeOn(RXSchedulers.MAIN_THREAD.scheduler).subscribe { event -> onBusEvent(this, event) }
        }

        val viewBinding = binding
        viewBinding.messageEdit.setEventListener(composeTextEventListenerCallback)
        // The framework's own state restore of this field is turned off. Its text is restored only
        // from "serialized_text" below, so it is not applied twice.
        viewBinding.messageEdit.isSaveEnabled = false
        val targetDateText = viewBinding.predictionLayout.targetDateText
        targetDateText.setOnClickListener { view -> onTargetDateClick(this, targetDateText, viewBinding, view) }
        viewBinding.bodyLayout.actionButton.setOnClickListener { view -> onBodyActionClick(this, view) }
        viewBinding.predictionLayout.symbolLayout.symbolButton.setOnClickListener { view ->
            onSymbolButtonClick(this, viewBinding, view)
        }
        // Typed symbols are uppercased as they are entered.
        viewBinding.predictionLayout.symbolLayout.symbolEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        viewBinding.predictionLayout.targetPriceEdit.addTextChangedListener(object : TextWatcher {
            // Set while the text is rewritten here, so the change is not formatted again
            private var isFormatting = false

            fun formatPrice(editable: Editable) {
                val text = editable.toString()
                // This keeps only digits and dots. Example: "1,250.5" becomes "1250.5", then
                // "$1250.5" when a prefix is needed.
                var formatted = Regex("[^\\d.]").replace(text, "")
                // Emptied text is left empty, so the field never holds a lone "$".
                if (formatted.length > 0) {
                    try {
                        if (needsDollarPrefix()) {
                            formatted = "$" + formatted
                        }
                        if (text != formatted) {
                            isFormatting = true
                            val priceEdit = viewBinding.predictionLayout.targetPriceEdit
                            priceEdit.setText(formatted)
                            // setText moves the cursor to the start, so it is put back at the end
                            // of the rewritten text.
                            priceEdit.setSelection(formatted.length)
                            isFormatting = false
                            return
                        }
                    } catch (e: NumberFormatException) {
                        Timber.tag("ComposeFragment").e("Exception formatting currency " + e.message)
                        generalUtils.logException(e)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // setText and replace fire this watcher again synchronously. isFormatting suppresses
            // that nested pass, so the text is rewritten only once per user edit.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (!isFormatting) {
                        val text = editable.toString()
                        if (needsDollarPrefix() && !text.startsWith("$")) {
                            // The flag must be raised before replace(), because replace()
                            // re-enters this method immediately.
                            isFormatting = true
                            // This path keeps digits only, then prefixes "$". Example: "12a"
                            // becomes "$12". formatPrice then strips and re-adds the "$", finds
                            // the text equal and leaves it alone.
                            val formatted = "$" + Regex("[^\\d]").replace(text, "")
                            editable.replace(0, editable.length, formatted)
                            formatPrice(editable)
                            isFormatting = false
                        } else {
                            formatPrice(editable)
                        }
                    }
                    // Submit depends on the price only once a target date has been picked, which
                    // is marked by the date view's tag. This check runs on nested passes too.
                    if (viewBinding.predictionLayout.targetDateText.tag != null) {
                        // The "$" counts toward the length. With a prefix, "$5" (length 2) is the
                        // shortest price that enables submit; without one, "5" is.
                        val minimumLength = if (!needsDollarPrefix()) 1 else 2
                        setSubmitEnabled(editable.length >= minimumLength)
                    }
                }
            }
        })

        getPricePredictionViewModel().enabledData()
            .observe(getViewLifecycleOwner()) { enabled -> onPredictionEnabledChanged(viewBinding, this, enabled) }

        viewBinding.predictButton.button.setOnClickListener { view -> onPredictButtonClick(this, viewBinding, view) }
        viewBinding.predictionLayout.closeLayout.closeButton.setOnClickListener { view ->
            onPredictionCloseClick(this, view)
        }
        viewBinding.sendButton.setOnClickListener { view -> onSendClick(this, viewBinding, view) }
        viewBinding.imageView.setOnClickListener { view -> onImageViewClick(this, view) }
        toggleTags = createToggleTags(viewBinding.toggleButtonLayout.toggles)
        viewBinding.toggleButtonLayout.onToggledListener = { toggle, isOn -> onToggled(this, toggle, isOn) }

        if (FeatureFlagManager.isComposeEnabled()) {
            setupComposeFeatures()
        }

        val adapter = ComposeMultipleMediaAdapter(multipleMediaClickListenerCallback)
        multipleMediaAdapter = adapter
        viewBinding.suggestionList.adapter = adapter

        viewBinding.mentionedUsers.hide()
        // The presenter is built only on the first setup. Later calls reattach the existing
        // instance, which keeps its state.
        if (!isInitialized) {
            presenter = ComposePresenter(
                getComposeType(),
                draftText,
                draftMessage,
                getToUserName(),
                getSourceName(),
                null,
                null,
                analyticsLocation,
                getOptimisticPostingViewModel(),
                getSymbolEventsViewModel()
            )
        }
        presenter.attachFragment(this)

        when (getComposeType()) {
            // Reshare: the draft message is observed only if one was supplied.
            0 -> {
                val message = draftMessage
                if (message != null) {
                    observeReshareMessage(message)
                }
            }
            // A preset bitmap is attached and the pick and close controls are hidden, so the image
            // cannot be swapped or removed.
            6 -> {
                viewBinding.imageAttachment.setImageBitmap(pendingBitmap)
                presenter.setImage(pendingBitmap)
                viewBinding.closeButtonImage.hide()
                viewBinding.closeButtonGiphy.hide()
                viewBinding.imageAttachment.show()
                viewBinding.uploadPhoto.hide()
                viewBinding.uploadGif.hide()
            }
            // This is posted so it runs after the tags row has been laid out.
            14 -> viewBinding.tagsScroll.post { onTagsScrollPosted(this) }
            else -> applyDefaultMode()
        }

        // Type 8 also takes the default path above, and it additionally shows the sentiment
        // toggles.
        if (getComposeType() == 8) {
            viewBinding.toggleButtonLayout.show()
        }

        getPricePredictionViewModel().stateData()
            .observe(getViewLifecycleOwner()) { state -> onPredictionStateChanged(viewBinding, this, state) }

        viewBinding.predictionLayout.symbolLayout.symbolEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Any keystroke disables submit, even one that leaves the same symbol.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setSubmitEnabled(false)
            }

            override fun afterTextChanged(s: Editable) {
                val symbol = s.toString().trim()
                val ticker = selectedTicker
                // The comparison uses trimmed text. If it no longer matches the selected ticker,
                // the selection, its tag and the price target are cleared, and the field goes back
                // to search mode.
                if (symbol != ticker?.symbolDisplay) {
                    viewBinding.predictionLayout.symbolLayout.symbolEdit.tag = null
                    selectedTicker = null
                    setSubmitEnabled(false)
                    viewBinding.progressBar.hide()
                    resetPriceTarget()
                    setSearchMode(true)
                }
            }
        })

        viewBinding.uploadPhoto.setOnClickListener { view -> onUploadPhotoClick(this, view) }
        viewBinding.uploadGif.setOnClickListener { view -> onUploadGifClick(this, view) }
        viewBinding.closeButtonImage.setOnClickListener { view -> onCloseImageClick(this, view) }
        viewBinding.closeButtonGiphy.setOnClickListener { view -> onCloseGiphyClick(this, view) }

        val structurable = attachedStructurable
        if (structurable != null) {
            viewBinding.reshareLayoutContainer.hide()
            viewBinding.structurableLayout.show()
            // Only the "640x492" rendition is used. A missing key yields a null URI.
            val imageUrl: String? = structurable.images["640x492"]
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .build()
            val reshareImage = viewBinding.reshareImage
            reshareImage.controller = controller
            (reshareImage.hierarchy as GenericDraweeHierarchy)
                .setRoundingParams(
                    RoundingParams.fromCornersRadius(
                        generalUtils.scaledFontSize.toFloat()
                    )
                )
            val reshareAvatar = viewBinding.reshareAvatar
            reshareAvatar.setImageURI(structurable.user.avatarUrlSsl)
            reshareAvatar.hierarchy.setRoundingParams(
                RoundingParams.fromCornersRadius(generalUtils.dpToPixels(12f).toFloat())
            )
            viewBinding.reshareUserText.text = structurable.user.userName
            viewBinding.reshareTitle.text = structurable.title
        }
        val avatarUrl = STApplication.getCurrentUser().avatarUrlSsl
        viewBinding.avatarView.setImageURI(avatarUrl)

        checkAddPostTabValue()
        getComposeViewModel().getConfig()
        setupComposeObservers()
        setupImageLoadingObservers()
        setupPostingObservers()
        setupPredictionObservers()
        setupCashtagObservers()
        setupMessageInput()
        setupMediaList()
        setupSymbolEventObservers()
        setupMentionObservers()
        setupGiphyObservers()

        // Restore the message text saved with the instance state
        if (savedInstanceState != null) {
            val serializedText = savedInstanceState.getString("serialized_text")
            if (serializedText != null) {
                // Both flags are set before setText, so any listener fired by setText already sees
                // them.
                val restoredBinding = binding
                isTextReset = true
                giphySearchOpen = true
                // Parsing rebuilds the field's builder. Its full text then becomes both the
                // visible text and currentWord.
                val serialized = restoredBinding.messageEdit.parseSerializedText(serializedText)
                currentWord = restoredBinding.messageEdit.builder.toString()
                val messageEdit = restoredBinding.messageEdit
                messageEdit.setText(messageEdit.builder.toString())
                // Images for the restored text are reloaded using the field's current text
                // metrics.
                getImageLoadingViewModel().loadImages(
                    serialized,
                    restoredBinding.messageEdit.textMetrics,
                    currentWord
                )
            }
        }
    }

    companion object {
        private fun onReshareGifLoaded(
            binding: ReshareMessageItemBinding,
            fragment: ComposeFragmentV2,
            response: MediaResponse?,
            e: Throwable?
        ) {
            // On a load error every reshare media view is hidden, so no empty GIF frame is left on
            // screen.
            if (e != null) {
                binding.imageLayout.hide()
                binding.messageImage.hide()
                binding.giphyAttachment.hide()
                return
            }
            (response as MediaResponse).data?.let { media ->
                media.images?.original?.let { image ->
                    val ratio: Float = image.width.toFloat() / image.height
                    val params =
                        binding.giphyAttachment.layoutParams as RelativeLayout.LayoutParams
                    val parentWidth = (binding.giphyAttachment.parent as RelativeLayout).width
                    // Wide GIFs fill the parent; tall ones get a fixed height but at least two thirds of the width
                    if (ratio > 1) {
                        params.width = parentWidth
                        params.height = (parentWidth / ratio).toInt()
                    } else {
                        val heightParam =
                            fragment.generalUtils.dpToPixels(175f).toInt()
                        params.height = heightParam
                        var widthParam = (heightParam * ratio).toInt()
                        params.width = widthParam
                        // Example: with a 175dp height of 525px and ratio 0.5, the width is 262.
                        // In a 1080px parent the floor is 720, so the width becomes 720 and the
                        // height is recomputed as 1440, keeping the aspect ratio.
                        if (widthParam < parentWidth / 1.5f) {
                            widthParam = (parentWidth / 1.5f).toInt()
                            params.width = widthParam
                            params.height = (widthParam / ratio).toInt()
                        }
                    }
                    binding.giphyAttachment.layoutParams = params
                }
            }
        }

        /**
         * This clears the attached image and hides every reshare media view.
         */
        private fun clearReshareMedia(binding: FragmentComposeMessageBinding, binding1: ReshareMessageItemBinding) {
            binding.imageAttachment.controller = null
            binding1.giphyAttachment.clearMedia()
            binding1.imageLayout.hide()
            binding1.messageImage.hide()
            binding1.giphyAttachment.hide()
        }
    }
}
