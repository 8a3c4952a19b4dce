/*
 * Runs the message composer: it turns typed or picked cashtags and mentions into inline image
 * spans, handles up to four media attachments or one Giphy, and offers a price-prediction form and
 * a bullish/bearish toggle row, with ComposePresenter doing the posting. Setup is deferred.
 * onViewReady asks ComposeViewModel for the autocomplete feature flags, and each flag emission
 * runs setupViews, which builds the presenter once, wires listeners and starts observers; the
 * first character-limit emission then adds the text watcher. Typed tokens and autocomplete picks
 * go to ImageLoadingViewModel, whose InsertSuccess results are spliced back into the editor.
 * Meanwhile flags such as isImageInsertPending and giphySearchOpen stop the watcher from reacting
 * to the fragment's own edits. Posting serializes spans to their actual symbols and may pass
 * through a cashtag-promotion dialog first; it ends when the optimistic result pops the fragment.
 */
package org.pelnenex.android.activity.compose.ui

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.core.network.response.MediaResponse
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.safedk.android.utils.Logger
import com.savvyapps.togglebuttonlayout.Toggle
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.Lazy
import kotlin.Pair
import kotlin.collections.emptyList
import kotlin.text.isWhitespace
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter
import org.pelnenex.android.activity.autocomplete.listener.AutoCompleteListener
import org.pelnenex.android.activity.search.model.SearchQueryTypes
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.customviews.AutoCompleteSelectedListener
import org.pelnenex.android.activity.compose.customviews.ComposeMultiAutoCompleteTextView
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.compose.model.BifurcatedAutoCompleteContext
import org.pelnenex.android.activity.compose.model.ComposeAutoCompleteFeatureFlags
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.model.ComposeTextEvent
import org.pelnenex.android.activity.compose.model.ImageSpanData
import org.pelnenex.android.activity.compose.uistate.ComposeMediaUIState
import org.pelnenex.android.activity.compose.uistate.PostMessageAutocompleteUIState
import org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel
import org.pelnenex.android.activity.compose.viewmodel.ImageLoadingViewModel
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.databinding.MessagePredictionReshareLayoutBinding
import org.pelnenex.android.activity.databinding.ReshareMessageItemBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.model.toggle.TagType
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionUIState
import org.pelnenex.android.activity.priceprediction.model.PricePrediction
import org.pelnenex.android.activity.priceprediction.model.stripDollarSign
import org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel
import org.pelnenex.android.activity.promotecashtag.PromoteCashTagDialogFragment
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAction
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel
import org.pelnenex.android.activity.search.UIState.SearchUIState
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.adapter.StreamMultipleMediaAdapter
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus
import org.pelnenex.android.activity.util.ComposeTokenizer
import org.pelnenex.android.activity.util.CustomDatePicker
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.countDecimalPlaces
import org.pelnenex.android.activity.util.extensions.filterList
import org.pelnenex.android.activity.util.extensions.findFirstMatch
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.removeDollarAndCommas
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import rx.Subscription
import timber.log.Timber

private const val LOG_TAG = "ComposeFragment"

/**
 * Hosts the composer on FragmentComposeMessageBinding and implements
 * PhotoCameraUtil.PhotoCameraInterface, so PhotoCameraUtil calls back into onImageSelected,
 * launchGallery, launchCamera and startCameraIntent. Most inputs are plain fields filled by the
 * public setters that newInstance calls. Only a few values are written to the saved-instance
 * bundle, so the rest start from their defaults if the system recreates the fragment.
 */
@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {

    // ── Adapters & Infra ──────────────────────────────────────────────────────
    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Formats prediction prices: formatPrice with the crypto flag for crypto symbols,
     * formatSymbolPrice for every other symbol.
     */
    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    /**
     * Used for crash-report breadcrumbs (logCrashlytics), exception logging, dp-to-pixel
     * conversion and the corner radius of image previews.
     */
    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    // ── State ─────────────────────────────────────────────────────────────────
    private var symbolDomain: SymbolDomain? = null
    /**
     * Set by setVideoDomain. When present, the reshare preview shows its thumbnail instead of the
     * message's own media, and postOptimisticMessage passes on a copy of it.
     */
    private var videoDomain: VideoDomain? = null
    /**
     * Created once in setupViews (guarded by isInitialized) and detached in onDestroyView. Code
     * that uses it assumes setupViews has run, which happens only after the first feature-flag
     * emission.
     */
    private lateinit var presenter: ComposePresenter
    /**
     * Rebuilt on every setupViews call. It shows the attachment grid when more than one item is
     * attached.
     */
    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null
    /**
     * While true, afterTextChanged takes its no-op branch, so programmatic setText calls and
     * pastes are not scanned for tokens. The insert-result paths set it back to false.
     */
    private var giphySearchOpen = false
    /**
     * Keeps the presenter from being rebuilt when setupViews runs again for a later flag emission
     * or a new view.
     */
    private var isInitialized = false
    private var hasChanges = false
    /**
     * The one dialog the fragment tracks. showSettingsDialog dismisses any previous one, and
     * onStop and onDestroyView dismiss and clear it.
     */
    private var activeDialog: AlertDialog? = null
    /**
     * RXBus subscription that delivers Giphy selections to onGiphyDataChanged. It is created only
     * when absent or already unsubscribed, and unsubscribed in onDestroyView.
     */
    private var messageSubscription: Subscription? = null
    /**
     * Its decimal limit follows the validated security's current price. While it is null, that
     * adjustment does nothing.
     */
    private var decimalDigitsFilter: DecimalDigitsInputFilter? = null

    private var imagePath: String? = null
    /**
     * cameraPath and cameraUri are set by startCameraIntent and cleared at the start of
     * launchCamera. onActivityResult needs both to pass a capture on, but only cameraPath is saved
     * to the instance bundle.
     */
    private var cameraPath: String? = null
    private var cameraUri: Uri? = null
    private var isBlocked: Boolean = false
    /**
     * When non-null, setupViews shows it in the structurable card and hides the reshare container.
     */
    private var attachedStructurable: Structurable? = null
    /**
     * The message being reshared. It comes from setReplyMessage or, after recreation, from the
     * JSON that onCreate reads back under "message".
     */
    private var draftMessage: Message? = null
    /**
     * Marks that the next InsertSuccess should take its first ImageTextSpan as selectedTicker. It
     * also makes beforeTextChanged record maxImageCount as the paste position, and only the
     * non-success insert branch clears it.
     */
    private var isPredictionSubmitting = false
    private var analyticsLocation: SymbolFeedAnalyticsLocation? = null
    private var analyticsLocation2: ComposeAnalyticsLocation? = null
    /**
     * Created only by the SecurityValidationSuccessWithCalendar state. Until then a tap on the
     * target date does nothing.
     */
    private var datePicker: CustomDatePicker? = null
    /**
     * Ticker chosen for the prediction. The prediction input's watcher clears it whenever the
     * trimmed text differs from its symbolDisplay, so it must be assigned before that field's text
     * is set.
     */
    private var selectedTicker: SearchSectionTickerDT0? = null
    /**
     * Prefill text passed to newInstance. It is used by applySymbolSuggestion and restoreSavedText
     * and handed to the presenter.
     */
    private var draftText: String? = null

    // Token / autocomplete state
    private var isImageInsertPending: Boolean = false
    /**
     * Token being turned into an image span. onTextChanged overwrites it with each inserted chunk
     * through setToUser, and the token scan sets it to the matched word.
     */
    private var currentWord: String? = null
    private var pasteCursorPosition: Int = 0
    private var lastQuery: String? = null
    /**
     * Editor offset where currentWord starts. It can be stale or even -1, so readers clamp it to
     * the current text length before use.
     */
    private var cursorPosition: Int = 0
    /**
     * pendingMention and pendingQuery come from an autocomplete pick. The query is the shown form,
     * such as "$" plus symbolDisplay, and the mention is the raw form, such as "$" plus symbol.
     * Both feed the ImageSpanData built in afterTextChanged and are cleared once a span is
     * inserted.
     */
    private var pendingMention: String? = null
    private var pendingQuery: String? = null
    private var pastedEditable: Editable? = null
    /**
     * Suggestion adapter for the message editor. It is released and nulled in onDestroyView, and
     * restorePostMessage empties its sections.
     */
    private var autoCompleteAdapter: BifurcatedAutoCompleteAdapter? = null
    /**
     * Suggestion adapter for the prediction symbol field. It uses ALPHABET tokenization, and its
     * queries ask only for price-prediction results.
     */
    private var priceAdapter: BifurcatedAutoCompleteAdapter? = null

    // Cashtag / promo
    private var toggleTags: List<ToggleTag>? = null
    /**
     * Set wherever text is put into the editor programmatically, next to giphySearchOpen. onCreate
     * resets it.
     */
    private var isTextReset: Boolean = false

    // Attachment tracking
    private var attachmentCount: Int = 0
    /**
     * Chart bitmap passed to newInstance. For type 6 it is shown and given to the presenter;
     * onImageSelected and the NONE attachment state clear it.
     */
    private var pendingBitmap: Bitmap? = null
    /**
     * Tokenized body from setToggleTags. When set, applySymbolSuggestion lays it out instead of
     * using symbolDomain.
     */
    private var pendingMessageList: List<TokenizedEntry?>? = null
    /**
     * Written by the remainingCharCount getter: the editor offset where over-limit highlighting
     * starts. It is current only right after that getter has run.
     */
    private var pendingPostCount: Int = 0
    private var progressDialog: ProgressDialog? = null
    private var pendingRefresh: Boolean = false
    private var draftSaved: Boolean = false
    private var maxImageCount: Int = 0
    /**
     * Recomputed on every text change as whether the text is shorter than maxCharsLimit. The token
     * scan in afterTextChanged runs only while it is false.
     */
    private var inputEnabled = false
    private var maxCharsLimit = 0
    /**
     * Makes sure the text watcher is added once per view. onDestroyView resets it so a new view
     * gets its own watcher.
     */
    private var isCharLimitInputReady = false

    // Keys
    private val maxChars: Int by lazy { getTypeArgument() }
    private val featureFlag: String by lazy { getSourceArgument().orEmpty() }
    private val toUser: String by lazy { getToUserArgument().orEmpty() }

    /**
     * The single attachment that updateAttachmentViews draws. With NONE, an empty body can also
     * block posting.
     */
    private var selectedImage = SelectedImage.NONE
    private var selectedGiphyMedia: Media? = null
    /**
     * When true, the price field keeps a leading "$" and needs at least two characters before
     * posting is enabled. Validation sets it to the negation of domain.isIndianStock; a ticker
     * change or a failed validation sets it back to true.
     */
    private var isAutocompleteFromBackend: Boolean = true
    @get:JvmName("getPricePredictionViewModelProperty") private val pricePredictionViewModel: PricePredictionViewModel by viewModels<PricePredictionViewModel>()
    private val editListener: EdgeAvatarViewModel by viewModels<EdgeAvatarViewModel>()
    private val autoCompleteViewModel: SearchViewModel by viewModels<SearchViewModel>()
    @get:JvmName("getComposeViewModelProperty") private val composeViewModel: ComposeViewModel by viewModels<ComposeViewModel>()
    /**
     * Activity-scoped. Its purchase-success state makes the fragment fetch the character limit
     * again.
     */
    private val purchaseSubscriptionViewModel by activityViewModels<PurchaseSubscriptionSharedViewModel>()
    /**
     * Activity-scoped, so its optimistic result is shared with other fragments of the same
     * activity.
     */
    @get:JvmName("getOptimisticPostingViewModelProperty") private val optimisticPostingViewModel by activityViewModels<OptimisticPostingViewModel>()

    private val promoteCashTagViewModel: PromoteCashTagViewModel by viewModels()
    @get:JvmName("getImageLoadingViewModelProperty") private val imageLoadingViewModel by viewModels<ImageLoadingViewModel>()
    /**
     * Activity-scoped instance handed to ComposePresenter when setupViews creates it.
     */
    private val symbolEventsViewModelLazy by activityViewModels<SymbolMessageEventsViewModel>()

    /**
     * Mirrors isLogoToggleOn from the feature flags. When false, an autocomplete pick attaches no
     * logo URL.
     */
    private var featureFlagEnabled: Boolean = true
    private var hasPrefillText: Boolean = true

    /**
     * Tracks which single attachment, if any, the composer shows outside the multi-media grid.
     */
    private enum class SelectedImage {
        NONE,
        IMAGE,
        GIPHY
    }

    // ── Listener callbacks ─────────────────────────────────────────────────────
    private var autoCompleteSelectedListensCallback = AutoCompleteSelectedListenerCallback(WeakReference(this))
    private var composerEventListeners = ComposeTextEventListenerCallback(WeakReference(this))
    private var multipleMediaClickListener = MultipleMediaClickListenerCallback(WeakReference(this))

    // ── Activity result launchers ─────────────────────────────────────────────
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onCameraImageCaptured(uri) }

    /**
     * Like the other launchers, this is registered during construction, because the Activity
     * Result API requires registration before the fragment is started. Its results go to
     * onPermissionResult.
     */
    private val galleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionResult(permissions) }

    /**
     * Shared by the system photo picker and the legacy chooser, so both kinds of result reach
     * onAdvancedPickerResult.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAdvancedPickerResult(result) }

    // ─────────────────────────────────────────────────────────────────────────
    // Setup
    // ─────────────────────────────────────────────────────────────────────────
    private fun onPostWithoutCashtag(requestKey: String, bundle: Bundle) {
        // Fragment-result handler for "post_without_cashtag" from the promotion dialog. It records
        // the choice, declines the promotion and posts the backend form of the text.
        promoteCashTagViewModel.trackCashTagClicked(PromoteCashTagAction.POST_WITHOUT_CASHTAG)
        promoteCashTagViewModel.rejectPromotion()
        presenter.post(buildStreamForBackend(), WeakReference<PhotoCameraUtil.PhotoCameraInterface>(this))
    }

    /**
     * Does nothing while the fragment has no activity or context. Otherwise PhotoCameraUtil builds
     * the photo chooser.
     */
    private fun openPhotoChooser() {
        activity?.let { fragmentActivity ->
            context?.let { ctx -> PhotoCameraUtil.INSTANCE.createPhotoChooser(ctx, fragmentActivity) }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // State Observer
    // ─────────────────────────────────────────────────────────────────────────
    private fun observeOptimisticMessage() {
        Timber.tag("OptimisticMessages").i("observeOptimisticMessage initialised")
        // Bound to the view lifecycle, so each new view re-registers and no result is delivered
        // while no view exists.
        optimisticPostingViewModel.optimisticMessageResultAlias
            .observe(viewLifecycleOwner) { optimisticDomain ->
                onOptimisticMessageProcessed(optimisticDomain)
            }
    }

    /**
     * Finishes a post. It publishes MessagePosted on RXBus, lets the view model post-process it,
     * marks a refresh and pops this fragment. A null pair is ignored.
     */
    private fun onOptimisticMessageProcessed(optimisticDomain: Pair<OptimisticMessage, SymbolFeedAnalyticsLocation?>?) {
        optimisticDomain?.let {
            Timber.tag("OptimisticMessages")
                .i("getOptimisticMessageProcessed triggered with optimisticId:%s",
                    optimisticDomain.first.optimisticId)
            val messagePosted = OptimisticMessageData.MessagePosted(it.first,
                optimisticDomain.second)
            Timber.tag("OptimisticMessages")
                .i("Optimistic MessagePosted sent to RX optimisticId:%s",
                    optimisticDomain.first.optimisticId)
            RXBus.publishSubject.onNext(messagePosted)
            optimisticPostingViewModel.postProcessOptimisticMessage(messagePosted)
            markPendingRefresh()
            closeFragment()
        }
    }

    // Shows the cashtag promotion when requested, otherwise posts straight away.
    private fun onCashTagPromotionChecked(showPromotion: Boolean) {
        // The dialog is only shown while an activity is attached, and the view is tracked only in
        // that case too. Without a promotion the backend text is posted at once.
        if (showPromotion) {
            if (activity != null) {
                PromoteCashTagDialogFragment().show(childFragmentManager,
                    "PromoteStreamDialogFragment")
                promoteCashTagViewModel.trackCashTagViewed()
            }
        } else {
            presenter.post(buildStreamForBackend(), WeakReference(this))
        }
    }

    /**
     * Ignores every RXBus event that is not a Giphy Media. A Media becomes the GIPHY selection and
     * is passed to the view model.
     */
    private fun onGiphyDataChanged(data: Any?) {
        if (data is Media) {
            selectedImage = SelectedImage.GIPHY
            selectedGiphyMedia = data
            composeViewModel.getGiphyInMediaList(data)
        }
    }

    private fun observeUiState() {
        // Every insert result from ImageLoadingViewModel is routed to onAutocompleteStateChanged.
        imageLoadingViewModel.insertResultLive.observe(viewLifecycleOwner) { state ->
            onAutocompleteStateChanged(state)
        }
    }

    /**
     * Handles the outcome of a span request. A null uuid means the result replaces the word at
     * cursorPosition. A uuid means it replaces the placeholder that insertImageSpan left under
     * that id. Any other state clears the pending flags and moves the caret to the end.
     */
    private fun onAutocompleteStateChanged(state: PostMessageAutocompleteUIState) {
        when (state) {
            is PostMessageAutocompleteUIState.InsertSuccess -> {
                generalUtils.logCrashlytics("compose - observePastedEditable")
                Timber.tag("ComposeFragment").i("observePastedEditable")
                val symbol = state.editable
                val uuid = state.uuid

                if (uuid == null) {
                    // Example: in "buy $AAPL", cursorPosition 4 and currentWord "$AAPL" give the
                    // range 4..9. That range is deleted, the image editable is inserted at 4, and
                    // the caret goes to 4 plus the inserted length.
                    val editText = binding.messageEdit
                    // The adapter is removed during the splice so the edit runs with no
                    // autocomplete adapter attached. It is put back after the caret is restored.
                    editText.setAdapter(null)
                    pendingMention = null
                    pendingQuery = null
                    val editable = editText.editableText
                    val word = currentWord ?: ""
                    val endAfterMention = (cursorPosition + word.length).coerceAtMost(editable.length)

                    // The text may have shrunk, so the stored cursor position is clamped
                    val safeStart = cursorPosition.coerceIn(0, editable.length)
                    val safeEnd = endAfterMention.coerceIn(0, editable.length)

                    if (safeStart < safeEnd && safeStart >= 0 && safeEnd <= editable.length) {
                        editable.delete(safeStart, safeEnd)
                    }
                    isImageInsertPending = false

                    val insertAt = safeStart.coerceIn(0, editable.length)
                    editable.insert(insertAt, symbol)

                    // Clamped again because the inserted editable is measured against the text
                    // after insertion.
                    val caret = (insertAt + (symbol?.length ?: 0)).coerceAtMost(editable.length)
                    isBlocked = false
                    giphySearchOpen = false
                    restorePostMessage(caret)

                    binding.messageEdit.setAdapter(autoCompleteAdapter)
                } else {
                    if (symbol != null) {
                        replaceImageTextSpan(uuid, symbol)
                    }
                }
                // While prediction setup is pending, the first image span of the inserted text
                // becomes selectedTicker, always with region US. When maxChars is 14, the
                // prediction input also gets the span text, its tag gets the actual symbol, and
                // validation starts.
                if (isPredictionSubmitting) {
                    pastedEditable = symbol
                    val spans = pastedEditable?.getSpans(
                        0, pastedEditable!!.length, ImageTextSpan::class.java
                    )
                    if (!spans.isNullOrEmpty()) {
                        val securityCode = spans[0].actualSymbol
                        selectedTicker = SearchSectionTickerDT0(securityCode,
                            spans[0].text.trim(),
                            null,
                            null,
                            SymbolRegion.US,
                            spans[0].imageUrl,
                            false)
                        if (maxChars == 14) {
                            binding.predictionLayout.inputBinding.inputField.setText(spans[0].text)
                            binding.predictionLayout.inputBinding.inputField.tag = spans[0].actualSymbol
                            searchPredictionSymbol(spans[0].actualSymbol)
                        }
                    }
                }
            }

            else -> {
                // Any non-success result unblocks the editor. All pending flags are cleared, and
                // the caret goes to the end of the current text.
                isImageInsertPending = false
                hasChanges = false
                isBlocked = false
                giphySearchOpen = false
                isPredictionSubmitting = false
                restorePostMessage(binding.messageEdit.editableText.length)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────
    // Gives the drawee a solid circular background in the given colour.
    private fun setCircleBackground(view: SimpleDraweeView, color: Int) {
        val drawable = RoundedColorDrawable(color)
        drawable.setCircle(true)
        view.hierarchy.setBackgroundImage(drawable)
    }

    /**
     * Each ToggleTag is destructured to its card view, the second component. The card colour is
     * set first, then the background resource is made transparent.
     */
    private fun setToggleTagsBackground(toggleTags: List<ToggleTag>, backgroundColor: Int) {
        for ((_, view) in toggleTags) {
            view.setCardBackgroundColor(backgroundColor)
            view.setBackgroundResource(android.R.color.transparent)
        }
    }




    /**
     * Used through getEdgeAvatarViewModel by observeReshareMessage.
     */
    private val edgeAvatarViewModel: Lazy<EdgeAvatarViewModel> = viewModels()


    private var symbolResults: List<*>? = null
    private var feedLocation: SymbolFeedAnalyticsLocation? = null


    private var isPendingAction = false




    private var autoCompleteCallback: AutoCompleteSelectedListenerCallback? = null



    /**
     * Maps a prediction status string. fromText ignores case, so "Active" and "ACTIVE" both give
     * ACTIVE. Null or unknown text gives null, and bindPredictionStatus then draws nothing.
     */
    enum class Status(private val text: String) {
        ACTIVE("active"),
        COMPLETED("completed");

        /**
         * Returns the lowercase text rather than the constant name.
         */
        override fun toString(): String = text

        companion object {
            fun fromText(text: String?): Status? {
                return Status.entries.find { it.text.equals(text, ignoreCase = true) }
            }
        }
    }


    /**
     * Clears the single attachment. The presenter image and the selection are reset first; then
     * only the first attachment's uploaded copy is deleted on the server before every attachment
     * is dropped.
     */
    private fun removeSelectedImage() {
        presenter.setImage(null)
        selectedImage = SelectedImage.NONE
        updateAttachmentViews()
        Timber.tag("ComposeFragment")
            .d("Selected media list size on old close icon : %s", presenter.attachments.size)
        if (presenter.attachments.isNotEmpty()) {
            presenter.attachments[0].uploadedMediaId?.let { mediaId ->
                getComposeViewModel().deleteMedia(mediaId)
            }
        }
        presenter.clearAttachments()
    }

    private fun observeComposeText() {
        // Receives the fully built composer text, replaces the editor content with it, and puts
        // the caret at the end.
        getImageLoadingViewModel().composeResultLive.observe(viewLifecycleOwner) { editable ->
            binding.messageEdit.apply {
                setText(editable)
                setSelection(text.length)
            }
            focusAndShowKeyboard(false)
            binding.progressBar.hide()
        }
    }

    private fun observeAvatarText() {
        // Same as observeComposeText, but for the body of the reshared message preview.
        getImageLoadingViewModel().reshareResultLive.observe(viewLifecycleOwner) { editable ->
            binding.reshareItem.body.setText(editable)
            focusAndShowKeyboard(false)
            binding.progressBar.hide()
        }
    }

    /**
     * Shown only when the message carries an earnings summary; otherwise the view's visibility is
     * left unchanged.
     */
    private fun showEarningsSummary(message: Message) {
        message.earningsSummaryDomain?.let { summary ->
            binding.reshareItem.summaryView.apply {
                show()
                bind(summary, false)
            }
        }
    }

    /**
     * Shown only when the message carries poll data; otherwise the poll view is left unchanged.
     */
    private fun showPoll(message: Message){
        message.pollDomain?.let { data->
            binding.reshareItem.pollView.apply {
                show()
                bindPoll(data)
            }
        }
    }

    /**
     * Builds the NORMAL-context adapter. Its queries go to getGroupedSearchResults with only the
     * SearchQueryTypes entries of the given list, results return through observeSearchResults, and
     * picks go to autoCompleteSelectedListensCallback. The adapter is kept even when there is no
     * context, but it is attached to the editor only when there is one.
     */
    private fun setupCashtagAdapter() {
        autoCompleteAdapter = BifurcatedAutoCompleteAdapter(
            object : AutoCompleteListener {
                override fun onQuery(query: String, types: List<*>?) {
                    autoCompleteViewModel.getGroupedSearchResults(query, types.orEmpty().filterIsInstance<SearchQueryTypes>())
                }
            },
            autoCompleteSelectedListensCallback,
            BifurcatedAutoCompleteContext.NORMAL
        ).also {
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

    /**
     * Builds the PRICE_PREDICTION-context adapter for the prediction symbol field. Its queries
     * ignore types and ask for prediction-specific results, which return through
     * observePriceResults.
     */
    private fun setupPriceAdapter() {
        priceAdapter = BifurcatedAutoCompleteAdapter(
            object : AutoCompleteListener {
                override fun onQuery(query: String, types: List<*>?) {
                    autoCompleteViewModel.getGroupedSearchResultsForPricePrediction(query)
                }
            },
            autoCompleteSelectedListensCallback,
            BifurcatedAutoCompleteContext.PRICE_PREDICTION
        ).also {
            context?.let { ctx ->
                binding.predictionLayout.inputBinding.inputField.apply {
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
        // Only successful grouped results reach the adapter; loading and error states leave the
        // shown sections unchanged.
        autoCompleteViewModel.groupedResults.observe(viewLifecycleOwner) { state ->
            if (state is SearchUIState.GroupedSearchSuccess) {
                autoCompleteAdapter?.setSections(state.items)
            }
        }

    }

    private fun observePriceResults() {
        autoCompleteViewModel.pricePredictionResults.observe(viewLifecycleOwner) { state ->
            if (state is SearchUIState.GroupedSearchSuccess) {
                priceAdapter?.setSections(state.items)
            }
        }
    }

    /**
     * Starts a span insert for currentWord. A one-character non-breaking-space placeholder
     * carrying an ImageTextSpan with a fresh UUID replaces the word, then getImageTokens is asked
     * for the real span under that id. The matching InsertSuccess later finds the placeholder by
     * that id in replaceImageTextSpan. Without currentWord nothing happens.
     */
    private fun insertImageSpan() {
        currentWord?.let { word ->
            binding.apply {
                generalUtils.logCrashlytics("setupForBECall")
                Timber.tag("ComposeFragment").i("setupForBECall")
                // Set before the edit so the watcher ignores the placeholder insert, and cleared
                // right after it.
                isImageInsertPending = true

                val spanId = UUID.randomUUID().toString()
                // The placeholder is exactly one character, which is why the span covers 0 to 1.
                val spannable = SpannableString("\u00A0").apply {
                    setSpan(
                        ImageTextSpan(null, word, word, null, messageEdit.textMetrics.fontMetrics)
                            .also { it.spanId = spanId },
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                val insertPos = cursorPosition.coerceIn(0, messageEdit.editableText.length)

                safeReplaceWord(messageEdit.editableText, insertPos, word, spannable)

                pendingQuery = null
                pendingMention = null
                isImageInsertPending = false

                hasChanges = false
                // Both neighbour flags are passed as false here. setImagesForPastedCashTags
                // instead measures them with checkImageSpanAroundCursor.
                val (selectedLink, selectedSnapshot) = Pair(false, false)
                getImageLoadingViewModel().getImageTokens(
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
        // After a successful purchase the limit is requested again, and the new value arrives
        // through observeCharLimit.
        purchaseSubscriptionViewModel.liveUiState.observe(viewLifecycleOwner) { state ->
            if (state is PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess) {
                getComposeViewModel().getMaxCharacterLimit()
                val container = binding.checkOutEdgePlan.container
                // The character count is recomputed only while the checkout panel is visible,
                // measured against ComposePresenter.maxLength.
                if (container.isVisible) {
                    val remainingCharCount = remainingCharCount
                    getComposeViewModel().shouldShowEdgePurchaseCTA(remainingCharCount, ComposePresenter.maxLength)
                }
            }

        }
    }

    /**
     * isBullish is true only when the target is strictly above the initial price, so a target of
     * 100 against an initial 100 counts as bearish.
     */
    private fun showPricePrediction(message: Message) {
        binding.reshareItem.resharePrediction.contentLayout.let { card ->
            card.show()

            val isBullish = message.structurable.targetPrice > message.structurable.initialPrice
            val status = Status.fromText(message.structurable.status)

            bindPredictionStatus(
                status,
                binding.reshareItem.resharePrediction.subtitleView,
                message,
                isBullish
            )
        }
    }

    /**
     * Does nothing for an unknown status. The symbol and the bullish or bearish label are bound
     * before the context check, so they update even without a context, while the status-specific
     * card does not.
     */
    private fun bindPredictionStatus(
        status: Status?,
        predictionStatusView: TextView,
        message: Message,
        isBullish: Boolean
    ) {
        status?.let {
            bindPredictionSymbol(message)
            setPredictionStatusText(predictionStatusView, isBullish)
            val ctx = context ?: return

            when (status) {
                Status.ACTIVE -> {
                    showResharePrediction(message)
                }

                Status.COMPLETED -> {
                    // Only a hit changes colours with the theme. A miss always uses the red pair.
                    if (message.structurable.is_hit == true) {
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

    /**
     * Bullish text is green, with a lighter shade in dark mode; bearish text is always red.
     * Nothing is set without a context.
     */
    private fun setPredictionStatusText(predictionStatus: TextView, isBullish: Boolean) {
        context?.let { ctx ->
            val (text, colorResId) = if (isBullish) {
                ctx.getString(R.string.bullish) to if (themeManager.isSystemDarkMode()) R.color.green_500 else R.color.green_50
            } else {
                ctx.getString(R.string.bearish) to R.color.red_50
            }

            predictionStatus.text = text
            predictionStatus.setTextColor(ctx.getColor(colorResId))
        }

    }

    /**
     * Precondition: toggle.id must be in toggleTags, otherwise the method logs and throws
     * IllegalStateException. Deselecting restores theme colours and reply type 0; selecting styles
     * the chosen tag and repaints the others. It returns quietly while toggleTags is still null.
     */
    private fun onToggleSelected(toggle: Toggle, isSelected: Boolean) {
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
                applyThemeColors()
            } else {
                selectToggleTag(currentToggle)
                // Every tag other than the toggled one gets the plain card colour.
                val differentToggles = toggleTags?.filterList {
                    isToggleDifferent(toggle, this)
                }
                differentToggles?.let {
                    setToggleTagsBackground(
                        it,
                        ContextCompat.getColor(ctx, R.color.fff)
                    )
                }
            }
        }
    }

    private fun bindPredictionSymbol(message: Message) {
        binding.reshareItem.resharePrediction.predictionTitle.text =
            message.structurable.displaySymbol
    }

    /**
     * Accessors for the view models. The edge avatar one unwraps the Lazy on first use.
     */
    private fun getPricePredictionViewModel() = pricePredictionViewModel
    private fun getOptimisticPostingViewModel() = optimisticPostingViewModel
    private fun getEdgeAvatarViewModel() = edgeAvatarViewModel.value
    private fun getComposeViewModel() = composeViewModel
    private fun getImageLoadingViewModel() = imageLoadingViewModel

    /**
     * Chooses how the editor is first filled. The branches are tried in order, so the type 2
     * branch runs only when draftMessage is set. Every path ends with the mentions view shown, the
     * editor focused, the keyboard requested and the Done action wired.
     */
    private fun setupInput() {
        context?.let { ctx ->
            binding.apply {
                val hasText = hasPrefillText
                when {
                    hasText && draftMessage == null -> applySymbolSuggestion()
                    // Setting giphySearchOpen and isTextReset before setText keeps this
                    // programmatic change out of the watcher's token scan.
                    hasText && getTypeArgument() == 2 -> {
                        isPredictionSubmitting = true
                        messageEdit.apply {
                            isTextReset = true
                            giphySearchOpen = true
                            cursorPosition = 0
                            setText(presenter.getBody())
                        }
                    }

                    else -> messageEdit.setSelection(0)
                }

                mentionedUsers.show()
                messageEdit.requestFocus()
                (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(messageEdit, InputMethodManager.SHOW_IMPLICIT)

                messageEdit.setOnEditorActionListener { view, actionId, event ->
                    handleEditorAction(view, actionId, event)
                }
            }
        }
    }








    /**
     * Passed to ComposePresenter as the target user and source. Null when the argument is absent.
     */
    private val sourceName: String? by lazy { getSourceArgument() }
    private val toUserName: String? by lazy { getToUserArgument() }
    private val searchViewModel: SearchViewModel by viewModels()
    private val purchaseSubscriptionSharedViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    private val symbolEventsViewModel: SymbolMessageEventsViewModel by viewModels()

    // ──────────────────────────────────────────────────────────────────────────
    // Image picker
    // ──────────────────────────────────────────────────────────────────────────

    private fun openImagePicker() {
        // At most four images can be attached to a message
        val remainingImageCount = 4 - presenter.getAttachments().size
        // Example: with one attachment the picker may return up to three images; with four
        // attachments the method returns without opening anything.
        if (remainingImageCount <= 0) return

        // On API 33 and later the system photo picker is tried first. If no activity resolves the
        // intent, or the launch fails, the ACTION_GET_CONTENT chooser is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
                // The maximum is set only when more than one image may be added, so with one slot
                // left the picker stays in single-select mode.
                if (remainingImageCount > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingImageCount)
            }
            val canHandle = context?.packageManager?.let { intent.resolveActivity(it) != null } ?: false
            if (canHandle) {
                try {
                    imagePickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.tag(TAG).d(e, "Photo Picker unavailable, falling back")
                    generalUtils.logException(e)
                    launchImagePicker(remainingImageCount)
                }
            } else {
                Timber.tag(TAG).w("Photo Picker intent cannot be handled on this device, using legacy picker")
                generalUtils.logException(Throwable("Photo Picker intent cannot be handled on this device, using legacy picker"))
                launchImagePicker(remainingImageCount)
            }
        } else {
            launchImagePicker(remainingImageCount)
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Dialogs
    // ──────────────────────────────────────────────────────────────────────────

    private fun showSettingsDialog() {
        // Any earlier dialog is dismissed first, so activeDialog always holds the only open one.
        activeDialog?.dismiss()
        context?.let { ctx ->
            activeDialog = AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.permission_denied))
                .setMessage(ctx.getString(R.string.permission_denied_message))
                .setPositiveButton(R.string.Settings) { dialog, _ ->
                    openAppSettings()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.btn_cancel, ::onDialogCancelled)
                .create()
                .also { it.show() }
        }
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, using a package URI built from the
        // activity's package name.
        if (activity == null) return
        activity?.let {
            it.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", it.packageName, null))
            )
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Text watcher
    // ──────────────────────────────────────────────────────────────────────────

    private fun setUpTextWatcher() {
        // Installs the single watcher on messageEdit. Each change records cursor details and takes
        // the inserted chunk as currentWord. afterTextChanged then either finishes an autocomplete
        // pick, closes a symbol feed, ignores the change, or scans for a just-typed token, and
        // finally refreshes the counter. It is added once per view, from onCharLimitChanged.
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!isTextChangeSuppressed()) {
                    if (isPredictionSubmitting) {
                        pasteCursorPosition = maxImageCount
                    } else {
                        pasteCursorPosition = if (isSymbolFeedOpen) attachmentCount else binding.messageEdit.selectionStart
                    }
                }
                // Recorded even while changes are suppressed, unlike the paste position above.
                lastTextLength = s?.length ?: 0
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
                if (!isTextChangeSuppressed()) {
                    // Example: typing "A" at offset 5 gives start 5 and lengthAfter 1, so
                    // currentWord becomes "A". Pasting "hello" makes currentWord "hello".
                    setToUser(charSequence.subSequence(start, start + lengthAfter).toString())
                }
                // Positive for deletions and negative for insertions: removing three characters
                // stores 3, typing one stores -1.
                lastCursorPosition = lengthBefore - lengthAfter
                inputEnabled = charSequence.length < maxCharsLimit
            }

            override fun afterTextChanged(s: Editable) {
                if (isTextChangeSuppressed()) return
                when {
                    // An autocomplete pick armed isPendingAction. The adapter's replacement text
                    // lands here, and the pick's logo, query and mention are sent as one
                    // ImageSpanData for currentWord. The flag is cleared at once, so the next
                    // change is handled normally.
                    isPendingAction -> {
                        imageLoadingViewModel.fetchBitmaps(
                            listOf(
                                ImageSpanData(
                                    logoUrl, 0,
                                    pendingQuery ?: "",
                                    pendingQuery ?: "",
                                    pendingMention ?: ""
                                )
                            ),
                            binding.messageEdit.textMetrics,
                            currentWord.orEmpty()
                        )
                        setMediaAttached(false)
                    }
                    // One change after a symbol feed opened closes the dropdown and lowers the
                    // flag, so only that change is swallowed.
                    isSymbolFeedOpen -> {
                        binding.messageEdit.dismissDropDown()
                        isSymbolFeedOpen = false
                    }
                    giphySearchOpen -> {
                        // no-op
                    }
                    else -> {
                        // Runs only when the character before the caret is whitespace and
                        // inputEnabled is false. Example: in "hello $AAPL " with the caret at 12,
                        // start begins at 10 and walks back to 6, end is 11, so "$AAPL" is tested
                        // against the pattern.
                        val selectionStart = binding.messageEdit.selectionStart
                        val isLastCharSpace = selectionStart > 0 && selectionStart <= s.length && s[selectionStart - 1].isWhitespace()
                        if (!inputEnabled && isLastCharSpace) {
                            // Starts two characters back to skip the whitespace just typed. A
                            // start of 0 or less is skipped, so "$ " or a single character at the
                            // very beginning is never scanned.
                            var start = selectionStart - 2
                            if (start <= 0 || start >= s.length) { /* skip */ }
                            else {
                                while (start > 0 && !s[start - 1].isWhitespace()) start--
                                val end = selectionStart - 1
                                if (start >= 0 && end >= 0 && start <= end && end <= s.length) {
                                    val result = s.subSequence(start, end).toString()
                                    // The pattern accepts one of $, @ or # followed by letters,
                                    // digits or dots, with an optional _F or _f suffix. "$BRK.B"
                                    // passes, but a lone "$" or "$A-B" does not.
                                    if (result.matches(Regex("[\\\$@#][A-Za-z0-9.]+(?:_F|_f)?"))) {
                                        hasChanges = true
                                        draftSaved = true
                                        // The match's start becomes the token position, so
                                        // insertImageSpan replaces exactly the matched word.
                                        cursorPosition = start
                                        setToUser(result)
                                        insertImageSpan()
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every unsuppressed change, including the pick and no-op branches.
                handleCharCountDisplay(s)
            }
        })
    }

    private fun handleCharCountDisplay(s: Editable) {
        // Pushes the text to the presenter and redraws the counter. remainingCharCount is read
        // first because it also sets pendingPostCount, which the highlight below depends on.
        presenter.setText(s.toString())
        val remaining = remainingCharCount
        context?.let { ctx ->
            binding.apply {
                if (remaining < 0) {
                    symbolText.setTextColor(ContextCompat.getColor(ctx, R.color.text_red))
                } else {
                    symbolText.setTextColor(ContextCompat.getColor(ctx, R.color.edit_color))
                }
                symbolText.text = remaining.toString()
                updatePostButtonState(remaining)
            }
        }
        // While the checkout panel is hidden, every change re-checks the upgrade CTA. Once it is
        // shown, only a purchase re-checks it.
        if (binding.checkOutEdgePlan.container.visibility == View.GONE) {
            composeViewModel.shouldShowEdgePurchaseCTA(
                remaining,
                ComposePresenter.maxLength
            )
        }
        // Marks the overflow from pendingPostCount to the end. The length check keeps the
        // range non-empty and in bounds. Exclusive-exclusive spans do not grow when text is typed
        // at either edge.
        if (remaining < 0 && s.length > pendingPostCount) {
            // Example: a limit of 10 with 12 plain characters gives remaining -2 and
            // pendingPostCount 10, so characters 10 to 12 get the red background.
            context?.let {
                s.setSpan(
                    BackgroundColorSpan(ContextCompat.getColor(it, R.color.redpill)),
                    pendingPostCount, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Helpers
    // ──────────────────────────────────────────────────────────────────────────

    private fun focusAndShowKeyboard(isGroup: Boolean = false) {
        // isGroup picks the focus target: inputText when true, the message editor otherwise.
        // Nothing happens without a context.
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (isGroup) {
                binding.inputText.requestFocus()
                imm.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.messageEdit.requestFocus()
                imm.showSoftInput(binding.messageEdit, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun tintDrawable(iv: ImageView, color: Int) {
        // mutate() gives this ImageView its own drawable state, so the colour filter does not
        // spread to other views that share the same drawable resource.
        val drawable = iv.drawable
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        iv.setImageDrawable(drawable)
    }

    /**
     * Used to pick out the tags that must lose the selected colour.
     */
    private fun isToggleDifferent(toggle: Toggle, currentToggle: ToggleTag): Boolean = currentToggle.id != toggle.id

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done hides the keyboard and consumes the action. Any other action returns false, so the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            return true
        }
        return false
    }

    /**
     * Same span walk as buildStreamForBackend, but keeps each span's spanText.
     * postOptimisticMessage uses it for the copy shown locally.
     */
    private fun buildDisplayText(): String = serializeImageSpans { span -> span.spanText }

    /** Builds the message text sent to the backend from each span's trimmed actual symbol. */
    private fun buildStreamForBackend(): String {
        generalUtils.logCrashlytics("compose - buildStreamForBE")
        Timber.tag(TAG).i("buildStreamForBE")
        return serializeImageSpans { span -> span.actualSymbol.trim() }
    }

    private fun onAdvancedPickerResult(result: ActivityResult) {
        // A multi-select result carries clipData and goes to getMultipleMediaDomainList. A single
        // pick arrives as data.data and reaches handleSingleImageResult through the orElseCompute
        // fallback. Cancelled or empty results are ignored.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            Timber.tag(TAG).d("Advance Image Picker Result OK")
            val data = result.data
            val clipData = data?.clipData
            clipData?.let(composeViewModel::getMultipleMediaDomainList).orElseCompute { handleSingleImageResult(data) }
        }
    }

    private fun applySymbolSuggestion() {
        val binding = binding
        // Prefills the editor. Reshare tokens win over a symbol domain; with neither, the
        // orElseCompute fallback restores the saved draft text.
        pendingMessageList?.let {
            imageLoadingViewModel.processReshare(it, binding.messageEdit.textMetrics, false)
            return
        }

        symbolDomain?.let { selected ->
            val finalSymbolWithDollar = if (selected.symbol.startsWith("$")) selected.symbol else "$" + selected.symbol
            val finalDisplayText = if (selected.displaySymbol.startsWith("$")) selected.displaySymbol else "$" + selected.displaySymbol
            val originalText = draftText
            // With draft text, the editor first shows the bare displaySymbol, and the draft is
            // passed as the base text. Otherwise the "$" form plus a trailing space, for example
            // "$AAPL ", is used, unless it already contains a space.
            if (originalText != null) {
                val spanData = ImageSpanData(selected.logoUrl, 0, finalDisplayText, finalDisplayText, finalSymbolWithDollar)
                isPredictionSubmitting = true
                binding.messageEdit.setText(selected.displaySymbol)
                imageLoadingViewModel.fetchBitmaps(listOf(spanData), binding.messageEdit.textMetrics, originalText, null)
            } else {
                val displayWithDollar = "$" + selected.displaySymbol
                val displayWithSpace = if (displayWithDollar.contains(" ")) displayWithDollar else "$displayWithDollar "
                val spanData = ImageSpanData(selected.logoUrl, 0, displayWithDollar, displayWithDollar, finalSymbolWithDollar)
                isPredictionSubmitting = true
                binding.messageEdit.setText(displayWithSpace)
                imageLoadingViewModel.fetchBitmaps(listOf(spanData), binding.messageEdit.textMetrics, displayWithSpace, null)
            }
        }.orElseCompute { restoreSavedText(this, binding) }
    }

    private fun handleSingleImageResult(data: Intent?) {
        // Without a URI nothing is requested. The single URI goes through the same list-based path
        // as multi-select results, with no camera path.
        data?.data?.also {
            composeViewModel.getMultipleMediaDomainList(listOf(it), null)
            Timber.tag(TAG).d("Selected Single Image: %s", it)
        }
    }

    private fun onCameraImageCaptured(mPhotoUri: Uri?) {
        // Result of pickMediaLauncher. A null URI, meaning nothing was picked, is ignored. If
        // resolving the path or setChart throws, the error is logged and openImagePicker opens
        // instead.
        val activity = activity ?: return
        if (mPhotoUri != null) {
            try {
                mPhotoUri.let {
                    val photoPath = PhotoCameraUtil.INSTANCE.getPathFromCameraData(it, activity)
                    generalUtils.logCrashlytics("ComposeFragment_photo")
                    PhotoCameraUtil.INSTANCE.setChart(it, photoPath, activity)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e("pickVisualMediaRequestLauncher " + e.message)
                generalUtils.logException(e)
                openImagePicker()
            }
        }
    }

    private fun onDialogCancelled(dialog: DialogInterface, which: Int) {
        // Negative-button handler for the settings dialog; it only closes it.
        dialog.dismiss()
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Only READ_EXTERNAL_STORAGE is checked. If granted, the flow continues with
        // openImagePicker rather than pickImageFromGallery; otherwise the denial handling decides
        // between settings and a toast.
        if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            openImagePicker()
        } else {
            Timber.tag(TAG).e("Permission denied!")
            checkReadStoragePermission()
        }
    }

    private fun getSourceArgument(): String? = arguments?.getString(KEY_SOURCE)

    private fun getToUserArgument(): String? = arguments?.getString(KEY_TO_USER)

    /**
     * Gives 0 when the arguments are missing and, through Bundle.getInt, when the key is absent.
     */
    private fun getTypeArgument(): Int = arguments?.getInt(KEY_TYPE) ?: 0

    private fun setPredictionSelected(isSelected: Boolean) {
        // Mirrors the selected state onto the button's container, icon and label. Selecting opens
        // the form, puts the selected ticker in the input and revalidates it. Deselecting hides
        // and clears the form and re-evaluates the Post button. Nothing happens without a context.
        context?.let { ctx ->
            binding.apply {
                predictButton.btnContainer.isSelected = isSelected
                predictButton.icon.isSelected = isSelected
                predictButton.label.isSelected = isSelected
                if (isSelected) {
                    predictionLayout.root.show()
                    val editTextView = predictionLayout.inputBinding.inputField
                    editTextView.requestFocus()
                    editTextView.setText(selectedTicker?.symbolDisplay)
                    editTextView.tag = selectedTicker?.symbol
                    // The caret goes to the end of the ticker text, and validation is requested
                    // only when a ticker symbol exists.
                    editTextView.setSelection(editTextView.text.length)
                    selectedTicker?.symbol?.let(::searchPredictionSymbol)

                    if (themeManager.isSystemDarkMode()) {
                        predictionLayout.headerBinding.imageView.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                ctx,
                                R.color.ic_m3_tertiary
                            )
                        )
                    } else {
                        predictionLayout.headerBinding.imageView.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                ctx,
                                R.color.ic_tertiary
                            )
                        )
                    }
                } else {
                    predictionLayout.root.hide()
                    clearPredictionLayout()
                    updatePostButtonState()
                }
            }
        }
    }

    private fun showResultMessage(
        message: Message,
        backgroundColorId: Int,
        textColorId: Int,
        resultText: String
    ) {
        // Colours the result badge and sets its text, then fills the rest of the completed card
        // through bindPredictionCard.
        context?.let { ctx ->
            binding.reshareItem.resharePrediction.completedCardView.resultView
                .setBackgroundColor(ctx.getColor(backgroundColorId))
            binding.reshareItem.resharePrediction.completedCardView.resultView.apply {
                text = resultText
                setTextColor(ctx.getColor(textColorId))
            }
            bindPredictionCard(message)
        }
    }



    private val maxCharsLazy: Lazy<Int> = lazy { getTypeArgument() }
    /**
     * Reads the type argument through maxCharsLazy, just as maxChars does.
     */
    private val max_chars: Int get() = maxCharsLazy.value

    /**
     * Captures the binding on first access and keeps that instance.
     */
    private val bindingLazy: Lazy<FragmentComposeMessageBinding> = lazy { binding }

    private val featureFlagLazy: Lazy<FeatureFlagManager> = lazy { FeatureFlagManager }


    /**
     * Wraps each toggle's view in a ToggleTag with its card, its label and a TagType parsed from
     * the label text. Each view must contain a card with id toggle_card whose first child is a
     * TextView, or the cast throws. Without a context the list comes back empty.
     */
    private fun createToggleTags(toggles: List<Toggle>): MutableList<ToggleTag> {
        return mutableListOf<ToggleTag>().apply {
            context?.let { context ->
                for (item in toggles) {
                    val toggleLinearLayout = binding.toggleLayout
                    toggleLinearLayout.findViewById<View>(item.id)
                        .apply {
                            foreground = ContextCompat.getDrawable(context, R.drawable.toggle_selection)
                            val cardView: CardView = findViewById(R.id.toggle_card)
                            val textView: TextView = cardView.getChildAt(0) as TextView
                            // Label colours depend on the tag text: the moderator tag follows the
                            // theme, the user tag always gets gray80, and any other label keeps
                            // its colour.
                            if (textView.text.toString().equals(context.getString(R.string.moderator_tag), ignoreCase = true)) {
                                if(themeManager.isSystemDarkMode()){
                                    textView.setTextColor(context.resources.getColor(R.color.white,null))
                                } else {
                                    textView.setTextColor(context.resources.getColor(R.color.gray40,null))
                                }
                            } else if (textView.text.toString().equals(context.getString(R.string.user_tag), ignoreCase = true)) {
                                textView.setTextColor(context.resources.getColor(R.color.gray80,null))
                            }
                            val toggleTag = ToggleTag(item.id, cardView, textView, TagType.fromString(textView.text))
                            add(toggleTag)
                        }
                }
            }
        }
    }

    /**
     * Restores the saved draft text into the message input if available.
     * The text is hidden while it is set, the state flags are updated
     * and the cursor position is reset.
     *
     * @param v The current [ComposeFragmentV2] fragment instance used for state restoration.
     * @param binding The [FragmentComposeMessageBinding] used to access the input field.
     */
    private fun restoreSavedText(v: ComposeFragmentV2, binding: FragmentComposeMessageBinding) {
        // Does nothing without draft text. hideText stays on until showKeyboardAtCursor turns it
        // off after the next insert result.
        v.draftText?.let { text ->
            v.draftText?.let { saved ->
                v.isPredictionSubmitting = true
                binding.messageEdit.hideText = true
                v.isTextReset = true
                v.giphySearchOpen = true
                v.cursorPosition = 0
                binding.messageEdit.setText(v.draftText)
            }
        }
    }

    /**
     * Serializes the input field content by converting [ImageTextSpan] items into text
     * using the provided [textProvider] function. Non-image characters are preserved.
     *
     * @param textProvider Lambda that maps an [ImageTextSpan] to its string representation.
     * @return A string with image spans replaced by their mapped text and regular text retained.
     */
    private fun serializeImageSpans(textProvider: (ImageTextSpan) -> String): String {
        // Example: for "hi " followed by a one-character span and then "!", indices 0 to 2 are
        // copied, index 3 adds the mapped span text and jumps to the span's end, and "!" is copied
        // last.
        val editable = binding.messageEdit.editableText
        val length = editable.length
        val result = StringBuilder()
        var i = 0
        val seenRanges = mutableSetOf<IntRange>() // Track seen spans by their range

        while (i < length) {
            val spans = editable.getSpans(i, i + 1, ImageTextSpan::class.java)
            if (spans.isNotEmpty()) {
                val span = spans[0]
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                val range = start until end

                // Prevent duplicates by checking if we've already processed this span's range
                if (!seenRanges.contains(range)) {
                    result.append(textProvider(span))
                    seenRanges.add(range) // Mark this range as processed
                }
                i = end // Skip to end of span to avoid re-processing span characters
            } else {
                result.append(editable[i])
                i++
            }
        }

        return result.toString()
    }

    /**
     * Replaces the existing image span with the specified ID in the message input field.
     *
     * @param targetId The unique identifier of the span to replace
     * @param newEditableWithSpan The new content to insert
     */
    private fun replaceImageTextSpan(targetId: String, newEditableWithSpan: Editable) {
        // If no span with that id remains, or it is no longer attached, the result is dropped and
        // only the pending flags are reset.
        generalUtils.logCrashlytics("compose - replaceImageTextSpanByIdInPostMessage")
        Timber.tag(LOG_TAG)
            .i("replaceImageTextSpanByIdInPostMessage")

        val editableText = binding.messageEdit.editableText

        val spans = editableText.getSpans(0, editableText.length, ImageTextSpan::class.java)

        // Find the matching span by ID
        val targetSpan = spans.find { it.spanId == targetId }

        // Exit early if we can't find the span.
        if (targetSpan == null) {
            draftSaved = false
            isImageInsertPending = false
            return
        }

        val start = editableText.getSpanStart(targetSpan)
        val end = editableText.getSpanEnd(targetSpan)
        if (start == -1 || end == -1) {
            draftSaved = false
            isImageInsertPending = false
            return
        }

        // Remove the span first
        editableText.removeSpan(targetSpan)

        // Replace the placeholder within the bounds of the original span
        editableText.replace(start, end, newEditableWithSpan)

        // Reset state
        draftSaved = false
        // giphySearchOpen is cleared only on success. The early exits leave it as it was.
        giphySearchOpen = false
        isImageInsertPending = false
    }

    /**
     * Fetches edge avatar status for the reshared message.
     * Once updated by edge avatar viewmodel, binds the rest of Reshare data for user's message.
     */
    private fun observeReshareMessage(reshareMessage: Message) {
        val v = this
        // Every emission rebinds the whole reshare preview with the current edge status. The
        // request below triggers the first one.
        getEdgeAvatarViewModel().edgeAvatarEnabledLiveData.observe(viewLifecycleOwner) { isEdgeUser ->
            v.bindReshareMessage(reshareMessage, isEdgeUser)
        }
        getEdgeAvatarViewModel().getEdgeAvatarEnabled()
    }

    /**
     * Clears the prediction layout UI and resets its default state.
     */
    private fun clearPredictionLayout() {
        // Puts the price field back to its placeholder text and disables it, and clears the
        // deadline tag on hintView. That tag gates posting in the price watcher and in
        // onPredictSubmitClicked.
        val predictionLayout = binding.predictionLayout
        predictionLayout.messageInput.run {
            setText(getString(R.string.stock_price))
            isEnabled = false
        }
        predictionLayout.errorView.text = null
        predictionLayout.hintView.apply {
            tag = null
            setText(R.string.reserved_hint)
        }

        predictionLayout.inputBinding.apply {
            titleView.text = null
            subtitleView.text = null
        }
    }

    /**
     * Restores focus and the cursor position in the message input, shows the keyboard
     * and hides the progress bar.
     */
    private fun restorePostMessage(cursorPos: Int) {
        // Focus is cleared, and the caret is placed in a posted runnable, so the selection is
        // applied on a later main-thread pass after the current edit has finished. The
        // autocomplete sections are emptied as well.
        val binding = binding
        generalUtils.logCrashlytics("compose - restorePostMessage")
        Timber.tag(LOG_TAG)
            .i("restorePostMessage")
        binding.messageEdit.apply {
            clearFocus()
            post {
                showKeyboardAtCursor(this, cursorPos)
            }
        }
        binding.progressBar.hide()
        focusAndShowKeyboard(false)
        autoCompleteAdapter?.setSections(emptyList())
    }

    private fun checkReadStoragePermission() {
        try {
            // The rationale check returns false before the first request and after a denial with
            // "don't ask again". In that case the user is sent to settings; after a plain earlier
            // denial only a toast is shown.
            val readPermissionDeniedOnceTwice = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
            Timber.tag(LOG_TAG).d("Read External Storage Rational Permission Granted: %s", readPermissionDeniedOnceTwice)
            if (!readPermissionDeniedOnceTwice) {
                showSettingsDialog()
            } else {
                context?.let {
                    Toast.makeText(it, it.getString(R.string.read_storage_rational_description), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e("checkPermissionDenialState " + e.message)
            generalUtils.logException(e)
        }
    }

    /**
     * Updates the character counter text and adjusts styling.
     */
    private fun updateCharCounter(maxCharsLimit: Int) {
        // Writes the new limit into ComposePresenter.maxLength, which is stored on the class and
        // so shared by all presenters, then redraws the counter. Background highlights are removed
        // only while characters remain, so exactly zero keeps them.
        val context = context

        // Update text
        ComposePresenter.maxLength = maxCharsLimit
        val remainingChars = remainingCharCount
        binding.symbolText.text = remainingChars.toString()
        updatePostButtonState()
        // Remove background highlight
        if (remainingChars > 0) {
            val editable = binding.messageEdit.text
            val spans = editable.getSpans(0, editable.length, BackgroundColorSpan::class.java)
            for (span in spans) {
                editable.removeSpan(span)
            }
            binding.symbolText.setTextColor(ContextCompat.getColor(context!!, R.color.green100))
        }
    }

    /**
     * Clamps the requested caret to the text, so 50 on a 12-character text becomes 12, and turns
     * hideText off.
     */
    private fun showKeyboardAtCursor(view: ComposeMultiAutoCompleteTextView, i: Int) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        val safeLength = view.text.length
        val safeCursor = i.coerceIn(0, safeLength)
        view.setSelection(safeCursor)
        view.hideText = false
    }

    /**
     * Checks whether the current word is bordered by an [ImageTextSpan] or by non-whitespace text.
     *
     * @return A Pair<Boolean, Boolean> indicating:
     *         - First: Whether character immediately before cursor is ImageTextSpan or not whitespace.
     *         - Second: Whether character immediately after current word is ImageTextSpan or not whitespace.
     */
    private fun checkImageSpanAroundCursor(): Pair<Boolean, Boolean> {
        // Example: in "a $X b" with cursorPosition 2 and currentWord "$X", index 1 and index 4 are
        // spaces, so both flags are false unless a span sits there. In "a$X" the first flag would
        // be true.
        val editable = binding.messageEdit.editableText
        if (editable.isEmpty()) return false to false

        val cursor = cursorPosition.coerceIn(0, editable.length)
        val wordEnd = (cursor + (currentWord?.length ?: 0)).coerceIn(0, editable.length)

        val beforeHasImage = if (cursor > 0) {
            val before = cursor - 1
            val spans = editable.getSpans(before, cursor, ImageTextSpan::class.java)
            spans.isNotEmpty() || editable[before].isWhitespace().not()
        } else false

        val afterHasImage = if (wordEnd < editable.length) {
            val afterIndex = wordEnd
            val spans = editable.getSpans(afterIndex, afterIndex + 1, ImageTextSpan::class.java)
            spans.isNotEmpty() || editable[afterIndex].isWhitespace().not()
        } else false

        return beforeHasImage to afterHasImage
    }

    private fun bindReshareMessage(
        message: Message?,
        edgeAvatarEnabled: Boolean
    ) {
        // Fills the reshare preview. The avatar is set only with an SSL avatar URL, and the
        // premium look only when edge avatars are on and the classification contains
        // "premium_edge". A non-null body starts asynchronous processing of tokenizedBody behind
        // the progress bar. A video thumbnail takes precedence over the message's own media.
        message?.let {
            val binding = binding
            val reshareLayoutContainer = binding.reshareLayoutContainer
            reshareLayoutContainer.show()

            val reshareItemBinding = binding.reshareItem
            reshareItemBinding.flairText.hide()

            if (message.user != null && message.user.avatarUrlSsl != null) {
                val isUserAccountPrefsEnabled =
                    edgeAvatarEnabled && message.user.classification?.contains(
                        "premium_edge"
                    ) == true
                reshareItemBinding.avatar.setAvatar(
                    generalUtils.dpToPixels(12.0f).toFloat(),
                    6.0f,
                    message.user.avatarUrlSsl,
                    isUserAccountPrefsEnabled
                )
            }

            if (message.body != null) {
                focusAndShowKeyboard(true)
                this.binding.progressBar.show()
                imageLoadingViewModel.processReshare(
                    message.tokenizedBody,
                    this.binding.messageEdit.textMetrics,
                    true
                )
            }

            reshareItemBinding.symbol.apply {
                text = message.user?.userName ?: ""
            }

            videoDomain?.let { thumbnail ->
                val imageLayout = reshareItemBinding.imageLayout
                imageLayout.show()

                val messageImage = reshareItemBinding.messageImage
                messageImage.show()

                val giphyAttachment = reshareItemBinding.mediaView
                giphyAttachment.clearMedia()
                giphyAttachment.hide()

                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(thumbnail.thumbnailUrl)
                        .setAutoPlayAnimations(true)
                        .build()
                reshareItemBinding.messageImage.controller = controller
                reshareItemBinding.messageImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                    generalUtils.scaledFontSize
                )
            }.orElseCompute {
                bindReshareMedia(message, reshareItemBinding, it, this, binding)
            }

            // Show the keyboard for the message and prediction inputs.
            context?.let { context ->
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this.binding.messageEdit, InputMethodManager.SHOW_IMPLICIT)
                imm.showSoftInput(binding.predictionLayout.inputBinding.inputField, InputMethodManager.SHOW_IMPLICIT)
            }
            // Show price prediction
            if (it.structurable?.type.equals("StockPricePrediction", ignoreCase = true) && FeatureFlagManager.instance.pricePredictionInStreamsEnabled) {
                showPricePrediction(it)
            }
            showPoll(it)
            showEarningsSummary(it)
        }
    }

    /**
     * Replaces the word at the given position with the replacement text.
     *
     * @param editable The full text input
     * @param pos The cursor position at the time of selection
     * @param word The currently highlighted word to replace
     * @param replacement The replacement content to insert
     */
    private fun safeReplaceWord(editable: Editable, pos: Int, word: String, replacement: CharSequence) {
        // Example: in "buy $AAPL" with pos 4 and word "$AAPL", the text at 4 to 9 matches and is
        // swapped. If it now read "$AAP", nothing is deleted and the replacement is inserted at 4,
        // in front of it.
        generalUtils.logCrashlytics("compose - safeReplaceWord")
        Timber.tag(LOG_TAG)
            .i("safeReplaceWord")
        // If editable is empty, just append the replacement
        if (editable.isEmpty()) {
            editable.append(replacement)
            return
        }

        // Ensure cursor is within bounds
        val safeCursor = pos.coerceIn(0, editable.length)

        // Compute the end index safely
        val end = (safeCursor + word.length).coerceAtMost(editable.length)

        // Check if the substring exactly matches word
        val isValidWord = end > safeCursor && editable.subSequence(safeCursor, end).toString() == word

        if (isValidWord) {
            // Remove the old word and insert the replacement
            editable.delete(safeCursor, end)
            editable.insert(safeCursor, replacement)
        } else {
            // Just insert replacement at the cursor (avoid unnecessary deletions)
            editable.insert(safeCursor, replacement)
        }
    }

    private fun bindReshareMedia(
        message: Message,
        binding: ReshareMessageItemBinding,
        message1: Message,
        v: ComposeFragmentV2,
        binding1: FragmentComposeMessageBinding
    ) {
        // Show a preview of the multiple media list, a chart image or a GIF.
        if (message.multipleMediaList?.isEmpty() == false) {
            // Shows one preview, chosen in order: the multiple-media list, then a chart image,
            // then a Giphy id, else everything is cleared. message and message1 receive the same
            // Message from bindReshareMessage.
            val imageLayout = binding.imageLayout
            imageLayout.hide()
            val messageImage = binding.messageImage
            messageImage.hide()
            val giphyAttachment = binding.mediaView
            giphyAttachment.hide()
            val multipleMediaReShareLayout = binding1.multipleMediaReShareLayout
            multipleMediaReShareLayout.show()
            val multipleMediaReShareRecyclerView = binding1.multipleMediaReShareRecyclerView
            multipleMediaReShareRecyclerView.show()
            val mediaAdapter = StreamMultipleMediaAdapter(message.multipleMediaList, null, null)
            binding1.multipleMediaReShareRecyclerView.adapter = mediaAdapter
        } else if (message.entities?.chart?.url != null) {
            val imageLayout = binding.imageLayout
            imageLayout.show()
            val messageImage = binding.messageImage
            messageImage.show()
            val giphyAttachment = binding.mediaView
            giphyAttachment.clearMedia()
            giphyAttachment.hide()

            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(message1.entities.chart.url)
                    .setAutoPlayAnimations(true)
                    .build()
            binding.messageImage.controller = controller
            binding.messageImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                v.generalUtils.scaledFontSize
            )
        } else {
            message.entities?.giphy?.id?.let {
                val imageLayout = binding.imageLayout
                imageLayout.show()
                binding.messageImage.controller = null
                val messageImage = binding.messageImage
                messageImage.hide()
                val giphyAttachment = binding.mediaView
                giphyAttachment.show()
                // The loaded GIF is resized, or on error hidden, by onReshareGifLoaded.
                binding.mediaView.setMediaWithId(it, RenditionType.original, null) { result, e ->
                    onReshareGifLoaded(binding, v, result, e)
                }
            }.orElseCompute {
                clearReshareMedia(binding1, binding)
            }
        }
    }





    /**
     * This instance, not composerEventListeners, is the one setupViews gives to messageEdit.
     */
    private var composeTextEventListenerCallback = ComposeTextEventListenerCallback(WeakReference(this))
    /**
     * This instance, not multipleMediaClickListener, is the one setupViews gives to
     * ComposeMultipleMediaAdapter.
     */
    private var multipleMediaClickListenerCallback = MultipleMediaClickListenerCallback(WeakReference(this))

    private fun selectToggleTag(toggleTag: ToggleTag) {
        // Styles the chosen tag and sets the presenter's reply type: 1 for Bullish, 2 for Bearish.
        // A None tag returns once the card colours are applied, so the reply type stays unchanged.
        val context: Context? = getContext()
        if (context != null) {
            binding.toggleLayout.setCardBackgroundColor(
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
            binding.toggleLayout.setDividerColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            when (toggleTag.tagType) {
                TagType.None -> {
                    return
                }
                TagType.Bullish -> {
                    if (themeManager.isSystemDarkMode()) {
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
                    presenter.setReplyType(1)
                }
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

    private fun showResharePrediction(message: Message) {
        // Fills the active prediction card with crypto-aware price formatting. It also writes the
        // formatted target date into the composer's own prediction hintView.
        val context: Context? = getContext()
        if (context != null) {
            val predictionBinding = binding.reshareItem.resharePrediction
            predictionBinding.activeCardView.root.show()
            predictionBinding.completedCardView.root.hide()
            if (symbolUtils.isCryptoSymbol(message.structurable.symbol)) {
                predictionBinding.activeCardView.predictionText.text = symbolUtils.formatPrice(
                    message.structurable.targetPrice.toDouble(),
                    true
                )
            } else {
                predictionBinding.activeCardView.predictionText.text = symbolUtils.formatSymbolPrice(
                    message.structurable.symbol,
                    message.structurable.targetPrice.toDouble()
                )
            }
            if (themeManager.isSystemDarkMode()) {
                TextViewCompat.setCompoundDrawableTintList(
                    predictionBinding.activeCardView.predictionLabel,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                )
            } else {
                TextViewCompat.setCompoundDrawableTintList(
                    predictionBinding.activeCardView.predictionLabel,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimaryDark
                        )
                    )
                )
            }
            binding.predictionLayout.hintView.text =
                DateUtils.formatMonthDayWithYearIfNotCurrent(message.structurable.targetDate)
        }
    }

    private fun searchPredictionSymbol(security: String) {
        // The symbol is trimmed first. The answer arrives as a PricePredictionUIState in
        // onPricePredictionState.
        getPricePredictionViewModel().isValidSecurity(security.trim())
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // Runs on each feature-flag emission, so its effects need guards. The RXBus subscription
        // and the presenter are created only once, while listeners and observers are registered
        // again. It wires the promotion dialog results, the prediction form, the toggle row and
        // the media adapter, applies the type-specific layout, starts the observers and restores
        // text saved with the instance state.
        getChildFragmentManager().setFragmentResultListener(
            "go_back_and_edit",
            this
        ) { requestKey, bundle -> onPromoteEditResult(this, requestKey, bundle) }
        getChildFragmentManager().setFragmentResultListener(
            "post_without_cashtag",
            this
        ) { requestKey, bundle -> onPostWithoutCashtag(requestKey, bundle) }

        promoteCashTagViewModel.liveData
            .observe(getViewLifecycleOwner()) { promoted -> onCashTagPromotionChecked(promoted) }

        val subscription = messageSubscription
        if (subscription == null || subscription.isUnsubscribed) {
            // Events are observed on the main thread because onGiphyDataChanged ends up changing
            // views.
            messageSubscription = RXBus.getSubject()
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler()).subscribe { event -> onGiphyDataChanged(event) }
        }

        val viewBinding = binding
        viewBinding.messageEdit.setEventListener(composeTextEventListenerCallback)
        // The view's own state saving is off, because onSaveInstanceState stores the text itself
        // as "serialized_text", which is restored at the end of this method.
        viewBinding.messageEdit.isSaveEnabled = false
        val targetDateText = viewBinding.predictionLayout.hintView
        targetDateText.setOnClickListener { view -> onDateClicked(this, targetDateText, viewBinding, view) }
        viewBinding.checkOutEdgePlan.container.setOnClickListener { view -> onUpgradeClicked(this, view) }
        viewBinding.predictionLayout.inputBinding.contentLayout.setOnClickListener { view ->
            focusPredictionInput(this, viewBinding, view)
        }
        viewBinding.predictionLayout.inputBinding.inputField.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        viewBinding.predictionLayout.messageInput.addTextChangedListener(object : TextWatcher {
            // Set while the text is rewritten here, so the change is not formatted again
            private var isFormatting = false

            // Keeps only digits and dots, adds "$" when isAutocompleteFromBackend, and rewrites
            // the field only if the result differs, with isFormatting guarding the rewrite.
            // Example without the "$" mode: "1,250" becomes "1250".
            fun formatPrice(editable: Editable) {
                val text = editable.toString()
                var formatted = Regex("[^\\d.]").replace(text, "")
                if (formatted.length > 0) {
                    try {
                        if (isAutocompleteFromBackend) {
                            formatted = "$" + formatted
                        }
                        if (text != formatted) {
                            isFormatting = true
                            val priceEdit = viewBinding.predictionLayout.messageInput
                            priceEdit.setText(formatted)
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

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (!isFormatting) {
                        val text = editable.toString()
                        if (isAutocompleteFromBackend && !text.startsWith("$")) {
                            isFormatting = true
                            // This path keeps digits and dots, then prefixes "$". Example: "12.5a"
                            // becomes "$12.5". formatPrice then strips and re-adds the "$", finds
                            // the text equal and leaves it alone.
                            val formatted = "$" + Regex("[^\\d.]").replace(text, "")
                            editable.replace(0, editable.length, formatted)
                            formatPrice(editable)
                            isFormatting = false
                        } else {
                            formatPrice(editable)
                        }
                    }
                    // hintView.tag holds the deadline once a security is validated or a date is
                    // picked. In "$" mode the minimum is 2, so "$" alone does not enable posting.
                    if (viewBinding.predictionLayout.hintView.tag != null) {
                        val minimumLength = if (!isAutocompleteFromBackend) 1 else 2
                        setPostButtonEnabled(editable.length >= minimumLength)
                    }
                }
            }
        })

        getPricePredictionViewModel().createFlag
            .observe(getViewLifecycleOwner()) { enabled -> onPredictButtonVisibility(viewBinding, this, enabled) }

        // The same container toggles the form open and closed, based on its current selected
        // state.
        viewBinding.predictButton.btnContainer.setOnClickListener { view -> onPredictToggleClicked(this, viewBinding, view) }
        viewBinding.predictionLayout.headerBinding.secondaryImageView.setOnClickListener { view ->
            onPredictCancelClicked(this, view)
        }
        viewBinding.sendButton.setOnClickListener { view -> onPredictSubmitClicked(this, viewBinding, view) }
        viewBinding.imageView.setOnClickListener { view -> onDeleteClicked(this, view) }
        // Built from the toggles in the layout. onToggleSelected throws if a toggle is missing
        // from this list.
        toggleTags = createToggleTags(viewBinding.toggleLayout.toggles)
        viewBinding.toggleLayout.onToggledListener = { toggle, isOn -> handleToggleChanged(this, toggle, isOn) }


        val adapter = ComposeMultipleMediaAdapter(multipleMediaClickListenerCallback)
        multipleMediaAdapter = adapter
        viewBinding.suggestionList.adapter = adapter

        viewBinding.mentionedUsers.hide()
        // The presenter survives repeated setupViews calls and view recreation. Only its fragment
        // link is renewed, by attachFragment.
        if (!isInitialized) {
            presenter = ComposePresenter(
                getTypeArgument(),
                draftText,
                draftMessage,
                toUserName,
                sourceName,
                null,
                null,
                analyticsLocation,
                getOptimisticPostingViewModel(),
                symbolEventsViewModelLazy
            )
            isInitialized = true
        }
        presenter.attachFragment(this)

        // The type argument picks the layout. 0 binds a reshare when draftMessage is set; 6 shows
        // pendingBitmap as a fixed attachment with the close and upload buttons hidden; 14 is
        // handled by onTagsScrollPosted; every other type draws the attachment controls.
        when (getTypeArgument()) {
            0 -> {
                val message = draftMessage
                if (message != null) {
                    observeReshareMessage(message)
                }
            }
            6 -> {
                viewBinding.imageAttachment.setImageBitmap(pendingBitmap)
                presenter.setImage(pendingBitmap)
                viewBinding.closeButtonImage.hide()
                viewBinding.closeButtonGiphy.hide()
                viewBinding.imageAttachment.show()
                viewBinding.uploadPhoto.hide()
                viewBinding.uploadGif.hide()
            }
            14 -> viewBinding.tagsScroll.post { onTagsScrollPosted(this) }
            else -> applyDefaultMode()
        }

        // Type 8 also shows the bullish/bearish toggle row.
        if (getTypeArgument() == 8) {
            viewBinding.toggleLayout.show()
        }

        getPricePredictionViewModel().state
            .observe(getViewLifecycleOwner()) { state -> onPricePredictionState(viewBinding, this, state) }

        // Any edit that no longer matches the chosen ticker's symbolDisplay, after trimming, drops
        // the ticker, the tag and the validated data, so submit never uses a symbol the field no
        // longer shows.
        viewBinding.predictionLayout.inputBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Posting is disabled on every keystroke in this field. A later validation success
                // enables it again.
                setPostButtonEnabled(false)
            }

            override fun afterTextChanged(s: Editable) {
                val symbol = s.toString().trim()
                val ticker = selectedTicker
                if (symbol != ticker?.symbolDisplay) {
                    viewBinding.predictionLayout.inputBinding.inputField.tag = null
                    selectedTicker = null
                    setPostButtonEnabled(false)
                    viewBinding.progressBar.hide()
                    clearPredictionLayout()
                    isAutocompleteFromBackend = true
                }
            }
        })

        viewBinding.uploadPhoto.setOnClickListener { view -> onAddMediaClicked(this, view) }
        viewBinding.uploadGif.setOnClickListener { view -> onCameraButtonClicked(this, view) }
        viewBinding.closeButtonImage.setOnClickListener { view -> onDiscardClicked(this, view) }
        viewBinding.closeButtonGiphy.setOnClickListener { view -> onClearClicked(this, view) }

        val structurable = attachedStructurable
        if (structurable != null) {
            viewBinding.reshareLayoutContainer.hide()
            viewBinding.structurableLayout.show()
            // Only the image under the "640x492" key is used. A missing key gives a null URI, and
            // nothing is loaded.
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
                        generalUtils.scaledFontSize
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

        // The reply reaches onCharLimitChanged, which adds the text watcher on its first run.
        getComposeViewModel().getMaxCharacterLimit()
        setupComposeObservers()
        setupImageLoadingObservers()
        setupPostingObservers()
        setupPredictionObservers()
        setupCashtagObservers()
        setupInput()
        setupMediaList()
        setupMentionObservers()

        // Restore the message text saved with the instance state
        if (savedInstanceState != null) {
            // The restore runs with isTextReset and giphySearchOpen set, so the setText below
            // passes through the watcher's no-op branch. getImageTokens then rebuilds the image
            // spans from the serialized form.
            val serializedText = savedInstanceState.getString("serialized_text")
            if (serializedText != null) {
                val restoredBinding = binding
                isTextReset = true
                giphySearchOpen = true
                val serialized = restoredBinding.messageEdit.parseSerializedText(serializedText)
                currentWord = restoredBinding.messageEdit.builder.toString()
                val messageEdit = restoredBinding.messageEdit
                messageEdit.setText(messageEdit.builder.toString())
                getImageLoadingViewModel().getImageTokens(
                    serialized,
                    textMetrics = restoredBinding.messageEdit.textMetrics
                )
            }
        }
    }


    /**
     * Written by the text watcher and the paste callback on each change.
     */
    private var lastCursorPosition = 0
    private var lastTextLength = 0

    private var decimalFilter: DecimalDigitsInputFilter? = null


    // Set while images for pasted cashtags are being loaded.



    private fun onGiphyMediaLoaded(
        fragment: ComposeFragmentV2,
        giphyPost: GiphyPost,
        media: Media,
        binding: FragmentComposeMessageBinding,
        mediaResponse: MediaResponse?,
        throwable: Throwable?,
    ) {
        // Completes a GIPHY selection. On success the post gets the media id and original size (0
        // when unknown) and replaces any image quote in the presenter. If the post still has no id
        // afterwards, the selection falls back to NONE.
        if (throwable == null && mediaResponse != null) {
            mediaResponse.data?.images?.let { imageData ->
                giphyPost.id = (media.id)
                giphyPost.width = imageData.original?.width ?: 0
                giphyPost.height = imageData.original?.height ?: 0
                binding.closeButtonImage.makeInvisible()
                binding.closeButtonGiphy.show()

                presenter.setQuote(null)
                presenter.setGiphyPost(giphyPost)
            }
        }
        if (giphyPost.id == null) {
            selectedImage = SelectedImage.NONE
            updateAttachmentViews()
        }
    }

    private fun onDateClicked(
        fragment: ComposeFragmentV2,
        promoteDate: AppCompatTextView,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        // Does nothing until a calendar validation has created datePicker.
        fragment.datePicker?.show { year, month, dayOfMonth ->
            onDatePicked(fragment, promoteDate, binding, year, month, dayOfMonth)
        }
    }

    private fun onDatePicked(
        fragment: ComposeFragmentV2,
        promoteDate: AppCompatTextView,
        binding: FragmentComposeMessageBinding,
        year: Int?,
        month: Int,
        dayOfMonth: Int?,
    ) {
        // The month index is shifted by one, and month and day are zero-padded, so month index 2
        // and day 7 become "03" and "07". The string becomes the deadline in hintView.tag.
        val formattedDate = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)
        promoteDate.tag = formattedDate
        promoteDate.text = DateUtils.formatMonthDayYear(formattedDate)
        // Same minimum as the price watcher: 2 characters in "$" mode, otherwise 1.
        val minChar = if (isAutocompleteFromBackend) 2 else 1
        val prediction = binding.predictionLayout.messageInput.text
        setPostButtonEnabled((prediction?.length ?: 0) >= minChar)
    }



    private fun onPromoteEditResult(
        fragment: ComposeFragmentV2,
        requestKey: String,
        bundle: Bundle,
    ) {
        // Handler for "go_back_and_edit". It only records the action and leaves the composer open.
        promoteCashTagViewModel.trackCashTagClicked(PromoteCashTagAction.EDIT_POST)
    }

    private fun launchImagePicker(remainingImageCount: Int) {
        // Legacy path: an ACTION_GET_CONTENT chooser for images with multiple selection allowed.
        // The maximum count is added only on API 30 and later when the R SDK extension is at least
        // version 2. Without any handler a toast is shown.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (Build.VERSION.SDK_INT >= 30) {
                val sdkExtVersion = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
                if (sdkExtVersion >= 2) {
                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingImageCount)
                }
            }
        }
        try {
            imagePickerLauncher.launch(Intent.createChooser(intent, "Select Images"))
        } catch (e: ActivityNotFoundException) {
            Timber.tag("ComposeFragment").d(e, "No gallery app available to select images")
            context.showShortToastResource(R.string.compose_gallery_app_missing)
        }
    }

    private fun pickImageFromGallery() {
        // Single-image ACTION_PICK over external images. The result comes back to onActivityResult
        // under RESULT_LOAD_IMAGE.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        safeStartActivityForResult(
            this,
            Intent.createChooser(intent, "Select Picture"),
            PhotoCameraUtil.RESULT_LOAD_IMAGE
        )
    }

    private fun onUpgradeClicked(fragment: ComposeFragmentV2, view: View) {
        (fragment.activity as MainActivity?)?.showFragment(
            SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.COMPOSE_PAGE),
            fragment, true, true, "MARKETING_PAGE_FRAGMENT"
        )
        fragment.composeViewModel.trackIncreasedCharacterCountCTAClicked(fragment.analyticsLocation2)
    }

    private fun observePromoteState() {
        composeViewModel.edgePurchaseCta
            .observe(viewLifecycleOwner) { isPromote -> (isPromote as? Boolean)?.let { onCheckoutPlanChanged(this, it) } }
    }

    private fun onCheckoutPlanChanged(fragment: ComposeFragmentV2, isPromote: Boolean) {
        val binding: FragmentComposeMessageBinding = fragment.binding
        // Showing the panel also applies the promotional gradient to its text; hiding only changes
        // visibility.
        if (isPromote) {
            binding.checkOutEdgePlan.container.show()
            binding.checkOutEdgePlan.textGradient.setGradientParameters(
                intArrayOf(
                    R.color.promoteGradientColorStart,
                    R.color.promoteGradientColorEnd
                )
            )
        } else {
            binding.checkOutEdgePlan.container.hide()
        }
    }

    private fun observeCharLimit() {
        composeViewModel.maxCharacterLimit.observe(viewLifecycleOwner) { charLimit ->
            (charLimit as? Int)?.let {
                onCharLimitChanged(
                    this,
                    it
                )
            }
        }
    }

    /**
     * Runs on every limit emission. The text watcher and input setup run only on the first
     * emission for each view; later emissions just update the counter.
     */
    private fun onCharLimitChanged(fragment: ComposeFragmentV2, charLimit: Int) {
        fragment.updateCharCounter(charLimit)
        if (!fragment.isCharLimitInputReady) {
            fragment.isCharLimitInputReady = true
            fragment.setUpTextWatcher()
            fragment.setupInput()
        }
    }

    private fun onPredictButtonVisibility(
        binding: FragmentComposeMessageBinding,
        fragment: ComposeFragmentV2,
        isVisible: Boolean,
    ) {
        // When visible, a new DecimalDigitsInputFilter(30, 2) is stored in decimalFilter and
        // replaces every filter on the price field.
        if (isVisible) {
            binding.predictButton.btnContainer.show()
            fragment.decimalFilter = DecimalDigitsInputFilter(30, 2)
            binding.predictionLayout.messageInput.filters = arrayOf<InputFilter>(fragment.decimalFilter!!)
        } else {
            binding.predictButton.btnContainer.hide()
        }
    }

    private fun setupFeatureFlag(savedInstanceState: Bundle?) {
        // The start of view setup: setupViews runs from this observer, so nothing in it happens
        // until the flags arrive, and it runs again on each later emission.
        composeViewModel.composeImageAutocompleteEnabled.observe(viewLifecycleOwner) { flags ->
            (flags as? ComposeAutoCompleteFeatureFlags)?.let {
                onFeatureFlagsLoaded(
                    this,
                    savedInstanceState,
                    it
                )
            }
        }
    }

    private fun onFeatureFlagsLoaded(
        fragment: ComposeFragmentV2,
        savedInstanceState: Bundle?,
        flags: ComposeAutoCompleteFeatureFlags,
    ) {
        // The logo flag is stored before setupViews, so pickers built there already see it.
        fragment.featureFlagEnabled = flags.isLogoToggleOn
        fragment.setupViews(savedInstanceState)
    }

    private fun onPredictToggleClicked(
        fragment: ComposeFragmentV2,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        // Toggles based on the container's current selected state.
        fragment.setPredictionSelected(!binding.predictButton.btnContainer.isSelected)
    }

    private fun setBorderColor(view: SimpleDraweeView, color: Int) {
        // Only views that already have rounding params get a border colour; others are left
        // unchanged. The params are assigned back so the hierarchy applies the change.
        val roundingParams: RoundingParams? = view.hierarchy.roundingParams
        if (roundingParams != null) {
            roundingParams.setBorderColor(color)
            view.hierarchy.roundingParams = roundingParams
        }
    }

    private fun focusPredictionInput(
        fragment: ComposeFragmentV2,
        binding: FragmentComposeMessageBinding,
        view: View,
    ) {
        // Focuses the symbol field and asks for the soft keyboard, only while a context exists.
        fragment.context?.let {
            binding.predictionLayout.inputBinding.inputField.requestFocus()
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.predictionLayout.inputBinding.inputField, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun onPredictCancelClicked(fragment: ComposeFragmentV2, view: View) {
        fragment.setPredictionSelected(false)
    }

    private fun onPredictSubmitClicked(
        fragment: ComposeFragmentV2,
        view: FragmentComposeMessageBinding,
        composeFragment: View,
    ) {
        // Posting is disabled first. With a deadline set, the prediction is built from the price
        // text with dollar signs and commas removed, the deadline, and the symbol in the input
        // field's tag, passed as finalPrice. The message text then goes to
        // shouldShowPromoteCashTag, whose answer reaches onCashTagPromotionChecked and leads to
        // either the post or the dialog.
        fragment.setPostButtonEnabled(false)
        view.predictionLayout.hintView.tag?.let {
            val targetPrice = view.predictionLayout.messageInput.text.toString().removeDollarAndCommas()
            val targetDate = view.predictionLayout.hintView.tag as String
            val finalPrice = (view.predictionLayout.inputBinding.inputField.tag ?: "") as String
            val pricePrediction = PricePrediction(
                    targetPrice,
                    targetDate,
                    finalPrice
                ).stripDollarSign()
            Timber.tag("ComposeFragment").d("Price Prediction to post: $pricePrediction")
            fragment.presenter.setPricePrediction(pricePrediction)
        }
        fragment.promoteCashTagViewModel.shouldShowPromoteCashTag(view.messageEdit.text.toString())
    }

    private fun setImagesForPastedCashTags(insert: String? = null, fromBEAutocomplete: Boolean = false) {
        // Requests image tokens for currentWord, which insert replaces when given, with neighbour
        // flags from checkImageSpanAroundCursor. The progress bar is skipped for backend
        // autocomplete. isBlocked and isImageInsertPending stay set until the result reaches
        // onAutocompleteStateChanged.
        generalUtils.logCrashlytics("compose - setImagesForPastedCashTags")
        Timber.tag("ComposeFragment").i("setImagesForPastedCashTags")
        if (insert != null) {
            currentWord = insert
        }
        val text = currentWord
        if (text != null) {
            val binding: FragmentComposeMessageBinding = binding
            if (!fromBEAutocomplete) {
                binding.progressBar.show()
            }
            isBlocked = true
            isImageInsertPending = true
            val pair = checkImageSpanAroundCursor()
            imageLoadingViewModel.getImageTokens(
                text,
                pair.first,
                pair.second,
                binding.messageEdit.textMetrics
            )
        }
    }

    private fun onDeleteClicked(fragment: ComposeFragmentV2, view: View) {
        // Asks PhotoCameraUtil to delete its stored paths, pops the composer and clears the saved
        // draft.
        fragment.context?.let { PhotoCameraUtil.INSTANCE.deletePaths(it) }
        fragment.closeFragment()
        fragment.composeViewModel.clearMessageDraft()
    }

    private fun setupComposeObservers() {
        // Media, character limit and upgrade CTA observers. The limit observer is the one that
        // finally adds the text watcher.
        observeViewModel()
        observeCharLimit()
        observePromoteState()
    }

    private fun setupImageLoadingObservers() {
        observeUiState()
        observeComposeText()
        observeAvatarText()
    }

    private fun setupPostingObservers() {
        observeOptimisticMessage()
        observePurchaseState()
    }

    private fun setupPredictionObservers() {
        // The price adapter is created before its results are observed, so results always find an
        // adapter to fill.
        setupPriceAdapter()
        observePriceResults()
    }

    private fun setupCashtagObservers() {
        setupCashtagAdapter()
    }

    private fun setupMentionObservers() {
        observeSearchResults()
    }

    /** Type 14 opens the composer on a price prediction: the prediction layout is selected once the tags row is laid out. */
    private fun onTagsScrollPosted(fragment: ComposeFragmentV2) {
        fragment.setPredictionSelected(true)
    }

    /** Every other type shows the attachment controls for the current selection. */
    private fun applyDefaultMode() {
        updateAttachmentViews()
    }

    private fun setupMediaList() {
        // The same adapter instance also backs suggestionList, which setupViews set.
        binding.multipleMediaRecyclerView.adapter = multipleMediaAdapter
    }

    private fun observeViewModel() {
        // Each LiveData is read as Any and narrowed with safe casts, so values of another type are
        // dropped silently.
        composeViewModel.attachedMedia.observe(viewLifecycleOwner) { selectedMedia ->
            (selectedMedia as? List<*>)?.filterIsInstance<ComposeMultipleMediaDomain>()?.let { onSelectedMediaChanged(this, it) }
        }
        composeViewModel.uploadedMedia
            .observe(viewLifecycleOwner) { uiStateVM -> (uiStateVM as? UIState)?.let { onMediaUploadState(this, it) } }
        composeViewModel.deletedMedia.observe(viewLifecycleOwner) { uiStateVM ->
            (uiStateVM as? UIState)?.let {
                onMediaDeleteState(
                    this,
                    it
                )
            }
        }
        composeViewModel.fullScreenMediaList
            .observe(viewLifecycleOwner) { uiStateVM -> (uiStateVM as? UIState)?.let { onFullScreenMediaState(this, it) } }
    }

    private fun bindPredictionCard(binding: Message) {
        // The parameter named binding is a Message; the view binding is reached as this.binding.
        // Fills the completed card with target and final price, formatted crypto-aware, and the
        // target date as month and day.
        context?.let {

            val predictionCardView: MessagePredictionReshareLayoutBinding =
                this.binding.reshareItem.resharePrediction
            predictionCardView.activeCardView.root.hide()
            predictionCardView.completedCardView.root.show()
            if (themeManager.isSystemDarkMode()) {
                (TextViewCompat.setCompoundDrawableTintList(
                    predictionCardView.completedCardView.timeView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it,
                            R.color.disabled_light
                        )
                    )
                ))
            } else {
                (TextViewCompat.setCompoundDrawableTintList(
                    predictionCardView.completedCardView.timeView,
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.text_disabled))
                ))
            }

            predictionCardView.completedCardView.timeView.text =
                DateUtils.formatMonthDay(binding.structurable.targetDate)

            if (symbolUtils.isCryptoSymbol(binding.structurable.symbol)) {
                predictionCardView.completedCardView.priceView.text =
                    symbolUtils.formatPrice(binding.structurable.targetPrice.toDouble(), true)
                predictionCardView.completedCardView.valueView.text =
                    symbolUtils.formatPrice(binding.structurable.finalPrice.toDouble(), true)
            } else {
                predictionCardView.completedCardView.priceView.text =
                    symbolUtils.formatSymbolPrice(
                        binding.structurable.symbol,
                        binding.structurable.targetPrice.toDouble()
                    )
                predictionCardView.completedCardView.valueView.text =
                    symbolUtils.formatSymbolPrice(
                        binding.structurable.symbol,
                        binding.structurable.finalPrice.toDouble()
                    )
            }
        }
    }








    private var isEditMode: Boolean = false


    private fun onSelectedMediaChanged(v: ComposeFragmentV2, item: List<ComposeMultipleMediaDomain>) {
        // Adds newly picked media to the presenter and starts their upload with posting disabled.
        // Two or more attachments switch to the grid. A single image goes to
        // PhotoCameraUtil.setChart, by file path or else by URI, and a single non-image redraws
        // the attachment views. An empty list does nothing.
        if (item.isNotEmpty()) {
            v.presenter.addAttachments(item)
            val binding = v.binding
            if (v.presenter.attachments.size > 1) {
                v.multipleMediaAdapter?.replaceMedia(v.presenter.attachments)
                binding.run {
                    multipleMediaRecyclerView.show()
                    closeButtonImage.hide()
                    closeButtonGiphy.hide()
                    imageAttachment.hide()
                    giphyAttachment.hide()
                }
                v.setPostButtonEnabled(false)
                v.composeViewModel.uploadMedia(item)
            } else {
                if (v.presenter.attachments.isNotEmpty()) {
                    v.setPostButtonEnabled(false)
                    v.composeViewModel.uploadMedia(item)
                    if (item[0].mediaType == MediaTypes.IMAGE) {
                        v.activity?.let {
                            binding.multipleMediaRecyclerView.hide()
                            if (v.presenter.attachments[0].imageFilePath != null) {
                                PhotoCameraUtil.INSTANCE.setChart(null, v.presenter.attachments[0].imageFilePath, it)
                            } else {
                                PhotoCameraUtil.INSTANCE.setChart(
                                    v.presenter.attachments[0].mediaUri,
                                    PhotoCameraUtil.INSTANCE.getPathFromCameraData(v.presenter.attachments[0].mediaUri, it),
                                    it
                                )
                            }
                        }
                    } else {
                        v.updateAttachmentViews()
                    }
                } else {
                    // When the presenter ends up with no attachments, the single-attachment UI is
                    // reset.
                    v.removeSelectedImage()
                    v.updateAttachmentViews()
                }
            }
        }
    }

    private fun applyThemeColors() {
        // Resets the toggle row to neutral colours and reply type 0. Used when a tag is
        // deselected.
        context?.let { ctx ->
            binding.run {
                toggleLayout.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.cardview_background_primary_neutral_30))
                toggleLayout.setDividerColor(ContextCompat.getColor(ctx, R.color.cardview_background_primary_neutral_10))
                presenter.setReplyType(0)
                toggleTags?.let { tags ->
                    setToggleTagsBackground(tags, ContextCompat.getColor(ctx, android.R.color.transparent))
                }
            }

        }
    }


    /**
     * Handles media upload state changes from the ViewModel.
     *
     * Updates the attachments list and UI visibility based on the number of attached media.
     * Also shows error messages for failed uploads and resets UI if no attachments remain.
     */
    private fun onMediaUploadState(v: ComposeFragmentV2, mediaState: UIState) {
        // Each returned media replaces its pending attachment before the layout is chosen. Posting
        // is re-enabled only when the text fits the limit, and setPostButtonEnabled still refuses
        // while any attachment is not UPLOADED. Only the first failed media that has an error
        // message shows a snackbar.
        when (mediaState) {
            is ComposeMediaUIState.MediaUploadResponse -> {
                // Each returned media takes the place of its pending attachment (same upload request
                // id) before counting, so the layout reflects every attachment.
                mediaState.mediaList.filterIsInstance<ComposeMultipleMediaDomain>().forEach { media ->
                    v.presenter.updateAttachment(media)
                }
                val attachments = v.presenter.attachments
                val binding = v.binding
                if (attachments.size > 1) {
                    v.multipleMediaAdapter?.replaceMedia(v.presenter.attachments)
                    binding.run {
                        multipleMediaRecyclerView.show()
                        closeButtonImage.hide()
                        closeButtonGiphy.hide()
                        imageAttachment.hide()
                        giphyAttachment.hide()
                    }
                    // With one attachment still pending, this call leaves the button off until
                    // that attachment's own response arrives.
                    v.setPostButtonEnabled(v.remainingCharCount >= 0)
                } else {
                    if (attachments.isNotEmpty()) {

                        if (attachments[0].mediaType == MediaTypes.IMAGE) {
                            v.activity?.let {
                                binding.multipleMediaRecyclerView.hide()

                                if (v.presenter.attachments[0].imageFilePath != null) {
                                    PhotoCameraUtil.INSTANCE.setChart(
                                        null,
                                        v.presenter.attachments[0].imageFilePath,
                                        it
                                    )
                                } else {
                                    PhotoCameraUtil.INSTANCE.setChart(
                                        v.presenter.attachments[0].mediaUri,
                                        PhotoCameraUtil.INSTANCE.getPathFromCameraData(v.presenter.attachments[0].mediaUri, v.context),
                                        it
                                    )
                                }
                            }
                        } else {
                            v.updateAttachmentViews()
                        }
                        v.setPostButtonEnabled(v.remainingCharCount >= 0)
                    } else {
                        v.removeSelectedImage()
                        v.updateAttachmentViews()
                    }
                }
                mediaState.mediaList.filterIsInstance<ComposeMultipleMediaDomain>().stream()
                    .filter { media -> isUploadFailed(media) }
                    .findFirst()
                    .orElse(null)
                    ?.let { failedMedia ->
                        v.context?.let { ctx ->
                            if (failedMedia.errorMessage != null) {
                                v.view?.let { view ->
                                    Snackbar.make(view, failedMedia.errorMessage, Snackbar.LENGTH_SHORT)
                                        .apply {
                                            setTextColor(ContextCompat.getColor(ctx, R.color.white))
                                            setBackgroundTint(
                                                ContextCompat.getColor(ctx, R.color.bg_negative_ter)
                                            )
                                        }
                                        .show()
                                }

                            }

                        }
                    }
            }
        }
    }

    /**
     * Handles UI state changes related to price prediction responses.
     *
     * Updates UI fields for success, calendar-based success, validation failure, error, and loading states.
     */
    private fun onPricePredictionState(
        binding: FragmentComposeMessageBinding,
        v: ComposeFragmentV2,
        ui: UIState
    ) {
        // Drives the prediction form from validation. Plain success enables posting, fills close
        // date, price, change and close time, stores the deadline in hintView.tag and enables the
        // price field, prefilled with the theStock text in "$" mode. Loading only shows the
        // progress bar.
        when (ui) {
            is PricePredictionUIState.SecurityValidationSuccess -> {
                binding.progressBar.hide()
                val domain = ui.domain
                v.setPostButtonEnabled(true)
                binding.predictionLayout.run {
                    inputBinding.inputField.error = null
                    hintView.text = domain.closeDate
                    inputBinding.titleView.text = domain.currentPriceFormatted ?: domain.currentPrice
                    inputBinding.subtitleView.run {
                        text = domain.percentageChange
                        context?.let { ctx -> setTextColor(ctx.getColor(domain.changeColor)) }
                    }
                    errorView.text = v.getString(R.string.closeTime, domain.closeTimeString)
                    // This tag is what the price watcher and onPredictSubmitClicked check before
                    // using the prediction.
                    hintView.tag = domain.deadline
                    v.isAutocompleteFromBackend = !domain.isIndianStock
                    messageInput.isEnabled = true
                    // The price filter's decimal limit follows the decimal places that
                    // countDecimalPlaces finds in the current price.
                    v.decimalDigitsFilter?.setMaxDecimalDigits(domain.currentPrice.countDecimalPlaces())
                    if (v.isAutocompleteFromBackend) {
                        binding.predictionLayout.messageInput.setText(v.getString(R.string.theStock))
                    } else binding.predictionLayout.messageInput.text = null
                }
            }

            is PricePredictionUIState.SecurityValidationSuccessWithCalendar -> {
                // Unlike plain success, this keeps posting disabled, shows no close time (the
                // calendar gives none) and sets up a date picker.
                v.setPostButtonEnabled(false)
                binding.progressBar.hide()
                val domain = ui.domain
                binding.predictionLayout.run {
                    inputBinding.inputField.error = null
                    inputBinding.titleView.text = domain.currentPriceFormatted ?: domain.currentPrice
                    inputBinding.subtitleView.run {
                        text = domain.percentageChange
                        context?.let { ctx -> setTextColor(ctx.getColor(domain.changeColor)) }
                    }
                    errorView.text = null
                    messageInput.isEnabled = true
                    v.isAutocompleteFromBackend = !domain.isIndianStock
                    v.decimalDigitsFilter?.setMaxDecimalDigits(domain.currentPrice.countDecimalPlaces())
                    if (v.isAutocompleteFromBackend) {
                        binding.predictionLayout.messageInput.setText(v.getString(R.string.theStock))
                    } else binding.predictionLayout.messageInput.text = null
                }
                v.activity?.let {
                    v.datePicker = CustomDatePicker(
                        it,
                        domain.excludedDates,
                        false,
                        domain.nextDate
                    )
                }
            }

            is PricePredictionUIState.SecurityValidationFailure -> {
                // A failed validation also puts the field back into "$" mode.
                v.setPostButtonEnabled(false)
                binding.progressBar.hide()
                binding.predictionLayout.inputBinding.run {
                    inputField.error = v.getText(R.string.predictionNotSupportSymbol)
                }
                v.clearPredictionLayout()
                v.isAutocompleteFromBackend = true
            }

            is UIState.Error -> {
                binding.progressBar.hide()
                v.setPostButtonEnabled(false)
                v.clearPredictionLayout()
            }

            is UIState.Loading -> {
                binding.progressBar.show()
            }

            else -> {
                binding.progressBar.hide()
            }
        }
    }

    /**
     * Checks if the given media failed to upload.
     *
     * @param media The media object to check.
     * @return true if upload failed, false otherwise.
     */
    private fun isUploadFailed(media: ComposeMultipleMediaDomain) =
        media.uploadStatus == UploadStatus.FAILED

    /**
     * Enables or disables the post button. Enabling is skipped while any selected media
     * has not finished uploading.
     */
    private fun setPostButtonEnabled(enabled: Boolean) {
        // Example: with two attachments, one UPLOADED and one still uploading, a call with true
        // returns without touching the button, while a call with false always applies.
        if (enabled) {
            if (presenter.attachments.stream().anyMatch { media -> media.uploadStatus != UploadStatus.UPLOADED }) {
                return
            }
        }
        val binding = this.binding
        binding.sendButton.isEnabled = enabled
        context?.let { ctx ->
            if (enabled) {
                binding.sendButton.background = ContextCompat.getDrawable(ctx, R.drawable.bg_post_button_enabled)
                binding.sendButton.setTextColor(ContextCompat.getColor(ctx, R.color.post_button_text_enabled))
            } else {
                binding.sendButton.background = ContextCompat.getDrawable(ctx, R.drawable.bg_post_button_disabled)
                binding.sendButton.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            }
        }
    }

    /**
     * Handles full screen media selection state.
     */
    private fun onFullScreenMediaState(v: ComposeFragmentV2, it: UIState) {
        // Only the success state opens the viewer, at the selected position over the full-screen
        // media list. The host must be MainActivity or absent for the cast.
        if (it is FullScreenMediaUIState.FullScreenMediaSuccess) {
            Timber.tag("ComposeFragment").d("Received full screen media list in compose fragment")
            val fragment = FullScreenMediaViewerFragment.newInstance(it.listOfMedia.filterIsInstance<FullScreenMediaDomain>(), it.selectedPosition)
            val mainActivity = v.activity as MainActivity?
            mainActivity?.showFragment(fragment, v, false, true, "IMAGE_PAGER_FRAGMENT")
        } else {
            Timber.tag("ComposeFragment").i("Error in fetching full screen media list in compose fragment")
        }
    }

    /**
     * Handles media deletion state and shows toast message accordingly.
     */
    private fun onMediaDeleteState(v: ComposeFragmentV2, ui: UIState) {
        // Toasts use requireContext, so this needs an attached fragment. Other states are ignored.
        when (ui) {
            is ComposeMediaUIState.MediaDeleteSuccess -> {
                Toast.makeText(v.requireContext(), "Media deleted successfully", Toast.LENGTH_SHORT).show()
                Timber.tag("ComposeFragment").d("Media deleted successfully, available media files now : %s", v.presenter.attachments.size)
            }

            is ComposeMediaUIState.MediaDeleteFailed -> {
                Toast.makeText(v.requireContext(), "Error in deleting media", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles clicks on the "Add Media" button.
     *
     * Opens the photo chooser if attachment limit has not been reached.
     */
    private fun onAddMediaClicked(v: ComposeFragmentV2, it: View) {
        // The limit of four matches openImagePicker, launchGallery and launchCamera.
        v.context?.let { safeContext ->
            if (v.presenter.attachments.size < 4) {
                v.openPhotoChooser()
            } else {
                val maxLimit = 4
                Toast.makeText(safeContext, safeContext.getString(R.string.max_number_of_attachments_reached, maxLimit), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Opens the Giphy picker from the main activity if the attachment limit has not been reached.
     */
    private fun onCameraButtonClicked(v: ComposeFragmentV2, it: View) {
        // Despite its name, this opens the Giphy picker through MainActivity. The four-attachment
        // limit applies here too.
        v.context?.let { safeContext ->
            if (v.presenter.attachments.size < 4) {
                (v.activity as MainActivity?)?.openGiphy()
            } else {
                val maxLimit = 4
                Toast.makeText(safeContext, safeContext.getString(R.string.max_number_of_attachments_reached, maxLimit), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Handles clicks on the discard media button.
     *
     * Resets the selected media.
     */
    private fun onDiscardClicked(v: ComposeFragmentV2, it: View) {
        // The close button on the image preview and the one on the GIF preview both go to
        // removeSelectedImage.
        v.removeSelectedImage()
    }

    /**
     * Handles clicks on the clear/reset button.
     *
     * Resets media selection state.
     */
    private fun onClearClicked(v: ComposeFragmentV2, it: View) {
        v.removeSelectedImage()
    }

    /**
     * Handles selection changes of compose message type toggle items.
     */
    private fun handleToggleChanged(v: ComposeFragmentV2, item: Toggle, isSelected: Boolean) {
        // Forwards toggle-row changes. Unknown toggle ids make onToggleSelected throw.
        v.onToggleSelected(item, isSelected)
    }

    /**
     * The empty body means PhotoCameraUtil error callbacks show nothing here.
     */
    override fun showErrorMessage(@ColorRes errorColor: Int) {}

    fun setVideoDomain(v: VideoDomain?) {
        videoDomain = v
    }

    fun setSymbolDomain(domain: SymbolDomain?) {
        symbolDomain = domain
    }

    fun setPendingBitmap(chart: Bitmap?) {
        pendingBitmap = chart
    }

    /**
     * Stored as draftMessage. setupViews binds it as a reshare for type 0, and onSaveInstanceState
     * saves it as JSON.
     */
    fun setReplyMessage(message: Message?) {
        draftMessage = message
    }

    fun setSymbolFeedAnalyticsLocation(location: SymbolFeedAnalyticsLocation?) {
        analyticsLocation = location
    }

    fun setComposeAnalyticsLocation(location: ComposeAnalyticsLocation?) {
        analyticsLocation2 = location
    }

    /**
     * Stored as draftText. The presenter gets it once, when it is created.
     */
    fun setDraftText(text: String?) {
        draftText = text
    }

    /** The tokenized entries of a reshare, laid out by applySymbolSuggestion. */
    fun setToggleTags(tokenizedEntries: List<TokenizedEntry?>?) {
        pendingMessageList = tokenizedEntries
    }




    // ── Derived text state (reads from the input view directly) ──────────────

    val remainingCharCount: Int
        get() {
            // Counts the body against ComposePresenter.maxLength, weighting each image span by its
            // spanLength. As side effects it sets pendingPostCount and recolours every span, so
            // each read repaints the spans.
            val text = binding.messageEdit.editableText
            var length = text.length
            val remaining = ComposePresenter.maxLength - length
            val imageSpans = text.getSpans(0, text.length, ImageTextSpan::class.java)
            // Without spans the plain count is returned, and the overflow starts exactly at the
            // limit.
            if (imageSpans.isNullOrEmpty()) {
                pendingPostCount = ComposePresenter.maxLength
                return remaining
            }

            pendingPostCount = ComposePresenter.maxLength
            var total = 0
            var positionTaken = false
            // Example: limit 100, 20 characters, and one span at 3 to 4 with spanLength 5, text
            // "$AAPL" and no imageUrl. length becomes 24, so 76 is returned. end is 4 + 5 = 9,
            // within the limit, so pendingPostCount drops by 5 - 1 = 4 to 96.
            for (span in imageSpans) {
                // An image span weighs its own length instead of a single character.
                length += span.spanLength - 1
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span) + span.text.length
                // A span whose end passes the offset moves the offset to that span's start. Once a
                // span starts past it, positionTaken stops every later span from moving it.
                if (start <= pendingPostCount && !positionTaken) {
                    if (end > pendingPostCount) {
                        pendingPostCount = start
                    } else {
                        val spanWeight = span.text.length - (if (span.imageUrl != null) 2 else 1)
                        pendingPostCount -= spanWeight
                    }
                } else {
                    positionTaken = true
                }
                // total is recomputed after each span, so it ends up with all span weights
                // applied.
                total = ComposePresenter.maxLength - length
            }
            // Highlight the image spans that fall past the character limit.
            for (span in imageSpans) {
                // Spans from pendingPostCount on get a fixed highlight colour; spans before it
                // have their background cleared.
                if (text.getSpanStart(span) >= pendingPostCount) {
                    span.setBackgroundColor(0x40FF0015)
                } else {
                    span.setBackgroundColor(null)
                }
            }
            return total
        }

    // ── Attachment state ─────────────────────────────────────────────────────

    private var structurable: Structurable? = null



    // ── Internal ─────────────────────────────────────────────────────────────

    private var initialString: String? = null

    // Editor offset past which image spans no longer fit into the character limit.


    fun isTextChangeSuppressed(): Boolean = isImageInsertPending

    /**
     * While true, beforeTextChanged uses attachmentCount as the paste position, and the next
     * afterTextChanged closes the dropdown and lowers this flag.
     */
    private var isSymbolFeedOpen = false
    private var digitsFilter: DecimalDigitsInputFilter? = null

    private var isMultipleMediaEnabled = false
    private var isEditing = false

    var animateThread: Boolean = false




    override fun onImageSelected(path: String) {
        // PhotoCameraUtil callback for a single chosen image. Any chart bitmap is dropped, and the
        // image becomes the IMAGE attachment at path.
        pendingBitmap = null
        selectedImage = SelectedImage.IMAGE
        imagePath = path
        updateAttachmentViews()
    }

    fun postOptimisticMessage(
        optimisticId: String, type: Int, originalMessage: Message?, message: String?,
        imagePath: String?, sentiment: Int, image: Bitmap?, id: String?,
        giphyPost: GiphyPost?, multipleMediaList: List<ComposeMultipleMediaDomain>?, symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?
    ) {
        // Builds the local echo of a post. The shown text uses span display text and falls back to
        // message, or an empty string, when the editor serializes to nothing. The view model is
        // marked as posting and then processes the message; its result later reaches
        // onOptimisticMessageProcessed.
        Timber.tag("OptimisticMessages")
            .i("postOptimisticMessage called in ComposFragment with optimisticId : %s", optimisticId)
        val displayText = buildDisplayText().takeIf { it.isNotEmpty() } ?: message.orEmpty()
        optimisticPostingViewModel.apply {
            setPosting(true)
            processOptimisticMessage(
                optimisticId,
                type,
                originalMessage,
                displayText,
                imagePath,
                sentiment,
                image,
                id,
                giphyPost,
                multipleMediaList,
                symbolFeedAnalyticsLocation,
                this@ComposeFragmentV2.videoDomain?.copy(stableId = 100L)
            )
        }
    }

    override fun launchGallery() {
        // Does nothing at four attachments. Up to API 32, READ_EXTERNAL_STORAGE is requested first
        // and onPermissionResult continues with openImagePicker; newer releases go straight to
        // pickImageFromGallery.
        if (presenter.attachments.size < 4) {
            if (Build.VERSION.SDK_INT <= 32) {
                galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                return
            }
            pickImageFromGallery()
        }
    }

    override fun launchCamera() {
        // Stale capture targets are cleared first. Without CAMERA permission it asks the activity
        // for camera and storage permissions under request code 2 and returns without opening the
        // camera. With permission and fewer than four attachments, PhotoCameraUtil opens the
        // camera. Any exception is only logged.
        cameraPath = null
        cameraUri = null

        try {
            val activity = activity ?: return

            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request both camera and storage
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    2
                )
                return
            }

            val ctx = context ?: return
            if (presenter.attachments.size < 4) {
                PhotoCameraUtil.INSTANCE.accessCamera(ctx)
            }

        } catch (e: Exception) {
            Timber.tag("ComposeFragment").e("takePhoto " + e.message)
            generalUtils.logException(e)
        }
    }

    override fun startCameraIntent(intent: Intent, cameraPath: String?, uri: Uri?) {
        // The capture targets are stored before launching, since onActivityResult reads both under
        // Image_Capture_Code.
        this.cameraPath = cameraPath
        cameraUri = uri
        startActivityForResult(intent, PhotoCameraUtil.Image_Capture_Code)
    }


    /**
     * Inflated without attaching to the container; the fragment framework adds the root view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComposeMessageBinding =
        FragmentComposeMessageBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before the request, so the reply drives setupViews.
        setupFeatureFlag(savedInstanceState)
        composeViewModel.isComposeImageAutocompleteEnabled()
    }

    fun closeFragment() {
        // Pops the parent manager's back stack, the same exit used after a successful post and by
        // delete.
        parentFragmentManager.popBackStack()
    }

    /**
     * Updates the Post button's enabled state from the body length and the
     * selected attachment.
     */
    fun updatePostButtonState(precomputedRemaining: Int? = null) {
        val text = binding.messageEdit.text.toString()
        // An empty body blocks posting only when no attachment is selected and maxChars is
        // not 0.
        val emptyBodyNoAttachment =
            text.isEmpty() && selectedImage == SelectedImage.NONE && maxChars != 0
        // An empty body counts as nothing remaining over the limit; otherwise reuse
        // the caller's count if provided, else compute it fresh.
        val remaining = when {
            text.isEmpty() -> 0
            else -> precomputedRemaining ?: remainingCharCount
        }
        val overLimit = remaining < 0
        val shouldEnable = !emptyBodyNoAttachment && !overLimit
        setPostButtonEnabled(shouldEnable)
    }

    /**
     * Draws the photo and GIF buttons and the single attachment for selectedImage, and keeps the
     * presenter in step. NONE clears the quote and Giphy post, IMAGE sets the quote to imagePath,
     * and GIPHY sets the post once the media loads. Without a context only the Post button is
     * refreshed, and it is always refreshed last.
     */
    fun updateAttachmentViews() {
        val ctx = context
        if (ctx != null) {
            binding.apply {
                when (selectedImage) {
                    SelectedImage.NONE -> {
                        setBorderColor(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                android.R.color.transparent
                            )
                        )
                        tintDrawable(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_dark_grey
                            )
                        )
                        setCircleBackground(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_white
                            )
                        )

                        setBorderColor(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                android.R.color.transparent
                            )
                        )
                        tintDrawable(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_dark_grey
                            )
                        )
                        setCircleBackground(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_white
                            )
                        )

                        // Both previews and their close buttons are cleared together, so NONE
                        // leaves nothing attached on screen.
                        imageAttachment.controller = null
                        giphyAttachment.clearMedia()

                        imageAttachment.hide()
                        giphyAttachment.hide()
                        closeButtonImage.hide()
                        closeButtonGiphy.hide()
                        pendingBitmap = null
                        presenter.setQuote(null)
                        presenter.setGiphyPost(null)
                    }

                    SelectedImage.IMAGE -> {
                        setBorderColor(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink
                            )
                        )
                        tintDrawable(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink
                            )
                        )
                        setCircleBackground(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink_fade
                            )
                        )

                        setBorderColor(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                android.R.color.transparent
                            )
                        )
                        tintDrawable(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_dark_grey
                            )
                        )
                        setCircleBackground(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_white
                            )
                        )

                        giphyAttachment.clearMedia()
                        giphyAttachment.hide()

                        imageAttachment.show()
                        val controller = Fresco.newDraweeControllerBuilder()
                            .setUri("file://$imagePath")
                            .setAutoPlayAnimations(true).build()
                        // Loaded as a local file URI, so imagePath must be an absolute path on the
                        // device.
                        imageAttachment.controller = controller


                        closeButtonImage.show()
                        closeButtonGiphy.makeInvisible()
                        presenter.setQuote(imagePath)
                        presenter.setGiphyPost(null)
                    }

                    SelectedImage.GIPHY -> {
                        // Without Giphy media, return@apply leaves only this block, and
                        // updatePostButtonState below still runs.
                        val media = selectedGiphyMedia ?: return@apply
                        setBorderColor(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                android.R.color.transparent
                            )
                        )
                        tintDrawable(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_dark_grey
                            )
                        )
                        setCircleBackground(
                            uploadPhoto,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_white
                            )
                        )

                        setBorderColor(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink
                            )
                        )
                        tintDrawable(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink
                            )
                        )
                        setCircleBackground(
                            uploadGif,
                            ContextCompat.getColor(
                                ctx,
                                R.color.pelnenex_pink_fade
                            )
                        )

                        imageAttachment.controller = null

                        giphyAttachment.show()
                        imageAttachment.hide()

                        // A fresh GiphyPost is filled by onGiphyMediaLoaded once the media request
                        // completes.
                        val post = GiphyPost()
                        giphyAttachment.setMediaWithId(media.id, RenditionType.original, null) { result, e ->
                            onGiphyMediaLoaded(this@ComposeFragmentV2, post, media, this, result, e)
                        }
                    }
                }
            }
        }
        updatePostButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles two request codes: RESULT_LOAD_IMAGE from pickImageFromGallery and
        // Image_Capture_Code from startCameraIntent. Both hand a URI to
        // getMultipleMediaDomainList, and the capture also passes cameraPath. A successful gallery
        // result without a URI does nothing.
        if (requestCode == PhotoCameraUtil.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val galleryPath = PhotoCameraUtil.INSTANCE.getPathFromCameraData(data.data, activity)
                val selectedUri = data.data
                Timber.tag("ComposeFragment").d("Gallery Image Path : %s", galleryPath)
                Timber.tag("ComposeFragment").d("Camera RESULT_LOAD_IMAGE image Path : %s", selectedUri)
                generalUtils.logCrashlytics("ComposeFragment_photo")
                if (selectedUri != null) {
                    composeViewModel.getMultipleMediaDomainList(listOf(selectedUri), null)
                    return
                }
            }
        } else {
            // Any result that is not a successful capture is logged as an error, including
            // cancelled gallery picks.
            if (requestCode != PhotoCameraUtil.Image_Capture_Code || resultCode != Activity.RESULT_OK) {
                Timber.tag("ComposeFragment").e("Error in loading camera image")
                return
            }
            if (cameraPath != null) {
                generalUtils.logCrashlytics("ComposeFragment_camera")
                Timber.tag("ComposeFragment").d("Camera Image_Capture_Code image Path : %s", cameraPath)
                val uri = cameraUri
                if (uri != null) {
                    generalUtils.logCrashlytics("ComposeFragment_camera")
                    composeViewModel.getMultipleMediaDomainList(listOf(uri), cameraPath)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores what onSaveInstanceState wrote, registers this fragment with PhotoCameraUtil
        // through a weak reference, and starts the prediction flag fetch whose answer setupViews
        // observes as createFlag. A missing "message" key makes Gson return null, so draftMessage
        // stays null.
        super.onCreate(savedInstanceState)
        isTextReset = false
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath")
            val messageJson = savedInstanceState.getString("message")
            draftMessage = Gson().fromJson(messageJson, Message::class.java)
            draftSaved = false
            initialString = savedInstanceState.getString("initialString")
        }
        PhotoCameraUtil.INSTANCE.setPhotoCameraInterface(WeakReference(this))
        pricePredictionViewModel.fetchCreatePricePredictionFlag()
    }

    override fun onDestroyView() {
        // Dismisses the dialog, drops the RXBus subscription and the presenter's fragment link,
        // releases both adapters and the editor, and resets isCharLimitInputReady so a new view
        // adds its watcher again. The presenter object itself is kept for the next setupViews.
        activeDialog?.dismiss()
        activeDialog = null
        messageSubscription?.unsubscribe()
        if (::presenter.isInitialized) {
            presenter.detachFragment()
        }
        progressDialog = null
        autoCompleteAdapter?.release()
        autoCompleteAdapter = null
        priceAdapter?.release()
        priceAdapter = null
        multipleMediaAdapter?.detachListener()
        isCharLimitInputReady = false
        binding.messageEdit.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding the fragment also hides the soft keyboard; showing it again does nothing here.
        if (hidden) {
            hideKeyboard()
        }
    }

    /**
     * Logo for the next autocomplete span, set by the selection callback. It is null for user
     * mentions or when logos are turned off.
     */
    private var logoUrl: String? = null

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Every permission result goes to PhotoCameraUtil together with this fragment.
        PhotoCameraUtil.INSTANCE.onRequestPermission(requestCode, permissions, grantResults, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the camera path, the reshare message as JSON, the editor's serialized spans and
        // the presenter text. onCreate and setupViews read them back.
        if (cameraPath != null) outState.putString("cameraPath", cameraPath)
        if (draftMessage != null) outState.putString("message", Gson().toJson(draftMessage!!))
        outState.putString("serialized_text", binding.messageEdit.serializeText())

        if (::presenter.isInitialized) {
            outState.putString("initialString", presenter.text)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Dismissed on stop so no dialog stays open after the fragment leaves the screen.
        activeDialog?.dismiss()
        activeDialog = null
        super.onStop()
    }

    fun setLogoUrl(logoUrl: String?) { this.logoUrl = logoUrl }

    /**
     * Despite the name, this sets currentWord.
     */
    fun setToUser(user: String?) { currentWord = user }

    fun markPendingRefresh() { pendingRefresh = true }

    fun setImageInsertPending(flag: Boolean) { isImageInsertPending = flag }

    fun setPasteCursorPosition(pos: Int) { pasteCursorPosition = pos }

    fun setPendingQuery(query: String?) { pendingQuery = query }

    fun setPendingMention(mention: String?) { pendingMention = mention }

    /**
     * Sets cursorPosition, the start offset used when the span replaces the token.
     */
    fun setTextCursor(cursor: Int) { cursorPosition = cursor }

    fun setBlocked(blocked: Boolean) { isBlocked = blocked }

    /**
     * Sets isPendingAction, which sends the next afterTextChanged into the autocomplete insert
     * branch.
     */
    fun setMediaAttached(attached: Boolean) { isPendingAction = attached }

    /**
     * Sets the flag that makes afterTextChanged a no-op.
     */
    fun setGiphySearchOpen(open: Boolean) { giphySearchOpen = open }

    fun setInputEnabled(enabled: Boolean) { inputEnabled = enabled }

    fun setSelectedTicker(ticker: SearchSectionTickerDT0?) { selectedTicker = ticker }

    fun setDraftSaved(saved: Boolean) { draftSaved = saved }

    /**
     * Receives picks from both autocomplete adapters. A NORMAL pick does not edit the text itself:
     * it stores logo, query, mention and token start, and arms isPendingAction so the watcher
     * builds the span when the adapter's replacement arrives. A PRICE_PREDICTION ticker fills the
     * prediction input and validates it.
     */
    class AutoCompleteSelectedListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : AutoCompleteSelectedListener {
        override fun onAutoCompleteSelected(
            item: SearchSectionDomain,
            context: BifurcatedAutoCompleteContext
        ) {
            val fragment = fragmentRef.get() ?: return

            when (context) {
                BifurcatedAutoCompleteContext.NORMAL -> {
                    // Example: in "hi $AA" with the caret at 6, the walk stops at 4, and the
                    // decrement lands on 3, the '$'. With no '$' or '@' before the caret the
                    // result is -1, which later readers clamp to 0.
                    var cursor = fragment.binding.messageEdit.selectionStart
                    val editable = fragment.binding.messageEdit.editableText
                    // Walk back to the '$' or '@' that starts the token being completed
                    while (cursor > 0 && editable[cursor - 1] != '$' && editable[cursor - 1] != '@') {
                        cursor--
                    }
                    cursor -= 1

                    item.ticker?.let { ticker ->
                        fragment.generalUtils.logCrashlytics("compose - ticker selected")
                        Timber.tag("ComposeFragment").i("ticker selected")
                        // Logo URLs containing "placeholder.png" are dropped, so the span is built
                        // without a logo.
                        val thumbnail = if (fragment.featureFlagEnabled) {
                            ticker.logoUrl?.takeIf { !it.contains("placeholder.png") }
                        } else null
                        fragment.setLogoUrl(thumbnail)
                        fragment.setPendingQuery("$${ticker.symbolDisplay}")
                        fragment.setPendingMention("$${ticker.symbol}")
                        fragment.setTextCursor(cursor)
                        fragment.setMediaAttached(true)
                        fragment.setBlocked(true)
                        return
                    }

                    // User picks carry no logo, and the mention equals the shown "@" plus
                    // username.
                    item.user?.let { user ->
                        fragment.generalUtils.logCrashlytics("compose - user selected")
                        Timber.tag("ComposeFragment").i("user selected")
                        fragment.setPendingQuery("@${user.username}")
                        fragment.setPendingMention(fragment.pendingQuery)
                        fragment.setLogoUrl(null)
                        fragment.setTextCursor(cursor)
                        fragment.setMediaAttached(true)
                        fragment.setBlocked(true)
                        return
                    }
                }

                BifurcatedAutoCompleteContext.PRICE_PREDICTION -> {
                    item.ticker?.let { ticker ->
                        fragment.setSelectedTicker(ticker)
                        val popup = fragment.binding.predictionLayout.inputBinding.inputField

                        // selectedTicker was set just before, so the input watcher sees matching
                        // text and keeps the ticker.
                        popup.setText(ticker.symbolDisplay)
                        // The field shows the display form, while the tag keeps the
                        // raw symbol.
                        popup.tag = ticker.symbol
                        popup.setSelection(popup.text.length)

                        fragment.searchPredictionSymbol(ticker.symbol)
                        return
                    }
                }
            }
        }
    }


    /**
     * Only PASTE has an effect. It marks changes, sets giphySearchOpen so the watcher's token scan
     * skips the pasted text, and records the caret in lastCursorPosition. DELETE and COPY_CUT are
     * accepted and ignored.
     */
    class ComposeTextEventListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : ComposeMultiAutoCompleteTextView.ComposeTextEventListener {

        override fun onComposeTextEvent(event: ComposeTextEvent) {
            val fragment = fragmentRef.get() ?: return

            when (event) {
                ComposeTextEvent.PASTE -> {
                    fragment.generalUtils.logCrashlytics("compose - paste event")
                    Timber.tag("ComposeFragment").i("paste event")
                    fragment.hasChanges = true
                    fragment.setGiphySearchOpen(true)
                    fragment.lastCursorPosition = (
                        fragment.binding.messageEdit.selectionStart
                    )
                }
                ComposeTextEvent.DELETE,
                ComposeTextEvent.COPY_CUT -> {
                }
            }
        }
    }

    /**
     * onMediaClicked removes the attachment at position, deleting its server copy first if it was
     * uploaded, and redoes the layout. onRemoveClicked asks the view model for the full-screen
     * list, which opens the viewer at that position.
     */
    class MultipleMediaClickListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : ComposeMultipleMediaAdapter.OnMultipleMediaClickListener {

        override fun onMediaClicked(position: Int, mediaId: Long?) {
            val fragment = fragmentRef.get() ?: return
            val binding = fragment.binding

            Timber.tag("ComposeFragment").d("Remove Media at position: %s", position)

            // Position -1 is ignored. The server copy is found by uploadedMediaId, while the local
            // removal uses position, so both must refer to the same item.
            if (position != -1) {
                fragment.presenter.attachments
                    .stream()
                    .filter { it.uploadedMediaId == mediaId }
                    .findFirst()
                    .orElse(null)?.let { media ->
                        if (media.uploadStatus == UploadStatus.UPLOADED) {
                            media.uploadedMediaId?.let { uploadedId ->
                                fragment.composeViewModel.deleteMedia(uploadedId)
                            }
                        }
                    }

                // The item is removed by index from both the presenter and the adapter, so their
                // orders stay aligned.
                fragment.presenter.removeAttachment(position)
                fragment.multipleMediaAdapter?.removeItem(position)

                // After removal, two or more items keep the grid, one switches back to the single
                // preview, and none resets the selection and the Post button.
                when {
                    fragment.presenter.attachments.size > 1 -> {
                        binding.multipleMediaRecyclerView.show()
                        binding.closeButtonImage.hide()
                        binding.closeButtonGiphy.hide()
                        binding.imageAttachment.hide()
                        binding.giphyAttachment.hide()
                        fragment.setInputEnabled(true)
                    }
                    fragment.presenter.attachments.size == 1 -> {
                        binding.multipleMediaRecyclerView.hide()

                        if (fragment.presenter.attachments[0].mediaType == MediaTypes.IMAGE) {
                            val uri = fragment.presenter.attachments[0].mediaUri
                            fragment.activity?.let {
                                PhotoCameraUtil.INSTANCE.setChart(
                                    uri,
                                    PhotoCameraUtil.INSTANCE.getPathFromCameraData(uri, it),
                                    it
                                )
                            }

                        } else {
                            fragment.updateAttachmentViews()
                        }

                        fragment.setInputEnabled(true)
                    }
                    else -> {
                        fragment.selectedImage = SelectedImage.NONE
                        binding.multipleMediaRecyclerView.hide()
                        fragment.updateAttachmentViews()
                        fragment.updatePostButtonState()
                    }
                }
            }
        }

        override fun onRemoveClicked(position: Int) {
            val fragment = fragmentRef.get() ?: return
            fragment.composeViewModel.getFullScreenMediaList(
                fragment.presenter.attachments,
                position
            )
        }
    }


    /**
     * The key constants match the literal keys written by newInstance and read by the argument
     * getters.
     */
    companion object {
        private const val TAG = "ComposeFragment"
        private const val KEY_SOURCE = "source"
        private const val KEY_TO_USER = "toUser"
        private const val KEY_TYPE = "type"

        private fun onReshareGifLoaded(
            binding: ReshareMessageItemBinding,
            fragment: ComposeFragmentV2,
            response: MediaResponse?,
            e: Throwable?
        ) {
            // An error hides the whole preview. Example: a wide 400x200 GIF in a 1000-pixel parent
            // has ratio 2 and becomes 1000x500. A tall 200x400 GIF, with 175dp at 525 pixels, gets
            // width 262, which is below 1000 / 1.5 = 666, so it becomes 666x1332.
            if (e != null) {
                binding.imageLayout.hide()
                binding.messageImage.hide()
                binding.mediaView.hide()
                return
            }
            (response as MediaResponse).data?.let { media ->
                media.images?.original?.let { image ->
                    val ratio: Float = image.width.toFloat() / image.height
                    val params =
                        binding.mediaView.layoutParams as RelativeLayout.LayoutParams
                    val parentWidth = (binding.mediaView.parent as RelativeLayout).width
                    // Wide GIFs fill the parent; tall ones get a fixed height but at least two thirds of the width
                    if (ratio > 1) {
                        params.width = parentWidth
                        params.height = (parentWidth / ratio).toInt()
                    } else {
                        val heightParam =
                            fragment.generalUtils.dpToPixels(175f)
                        params.height = heightParam
                        var widthParam = (heightParam * ratio).toInt()
                        params.width = widthParam
                        if (widthParam < parentWidth / 1.5f) {
                            widthParam = (parentWidth / 1.5f).toInt()
                            params.width = widthParam
                            params.height = (widthParam / ratio).toInt()
                        }
                    }
                    binding.mediaView.layoutParams = params
                }
            }
        }

        /**
         * binding is the composer's view binding and binding1 the reshare item's; the composer's
         * image controller is cleared as well.
         */
        private fun clearReshareMedia(binding: FragmentComposeMessageBinding, binding1: ReshareMessageItemBinding) {
            binding.imageAttachment.controller = null
            binding1.mediaView.clearMedia()
            binding1.imageLayout.hide()
            binding1.messageImage.hide()
            binding1.mediaView.hide()
        }

        /**
         * Logs a fixed trace line before forwarding the call to the fragment.
         */
        @JvmStatic
        fun safeStartActivityForResult(fragment: ComposeFragmentV2, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent is dropped, so startActivityForResult is never called with null.
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * The same null guard for plain activity starts from a context.
         */
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * Only type, source and toUser go into the arguments bundle. Everything else is set
         * through setters into fields and is not in the arguments, and tokenizedEntries keeps only
         * TokenizedEntry items. The video player pool is reset on every call.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            source: ComposeSource,
            initialString: String? = null,
            symbolDomain: SymbolDomain? = null,
            chart: Bitmap? = null,
            message: Message? = null,
            tokenizedEntries: List<*>? = null,
            symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation? = null,
            composeAnalyticsLocation: ComposeAnalyticsLocation? = null,
            toUser: String? = null,
            reshareVideoDomain: VideoDomain? = null
        ): ComposeFragmentV2 {
            return ComposeFragmentV2().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("source", source.value)
                    putString("toUser", toUser)
                }

                setSymbolDomain(symbolDomain)
                setPendingBitmap(chart)

                setReplyMessage(message)
                setSymbolFeedAnalyticsLocation(symbolFeedAnalyticsLocation)
                setComposeAnalyticsLocation(composeAnalyticsLocation)
                setDraftText(initialString)
                setToggleTags(tokenizedEntries?.filterIsInstance<TokenizedEntry>())
                setVideoDomain(reshareVideoDomain)

                VideoPlayerPool.reset()
            }
        }
    }
}
