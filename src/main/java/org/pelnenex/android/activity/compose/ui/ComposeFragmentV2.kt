package org.pelnenex.android.activity.compose.ui

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.facebook.drawee.view.SimpleDraweeView
import com.giphy.sdk.core.models.Media
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.compose.uistate.PostMessageAutocompleteUIState
import org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel
import org.pelnenex.android.activity.compose.viewmodel.ImageLoadingViewModel
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel
import org.pelnenex.android.activity.promotecashtag.PromoteCashTagDialogFragment
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAction
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.util.CustomDatePicker
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.video.model.VideoDomain
import rx.Subscription
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {
    // ── Adapters & Infra ──────────────────────────────────────────────────────
    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    // ── State ─────────────────────────────────────────────────────────────────
    private var symbolDomain: SymbolDomain? = null
    private var videoDomain: VideoDomain? = null
    private lateinit var presenter: ComposePresenter
    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null
    private var giphySearchOpen = false
    private var isInitialized = false
    private var hasChanges = false
    private var activeDialog: AlertDialog? = null
    private var messageSubscription: Subscription? = null
    private var decimalDigitsFilter: DecimalDigitsInputFilter? = null

    private var imagePath: String? = null
    private var cameraPath: String? = null
    private var cameraUri: Uri? = null
    private var isBlocked: Boolean = false
    private var attachedStructurable: Structurable? = null
    private var draftMessage: Message? = null
    private var isPredictionSubmitting = false
    private var analyticsLocation: SymbolFeedAnalyticsLocation? = null
    private var analyticsLocation2: ComposeAnalyticsLocation? = null
    private var datePicker: CustomDatePicker? = null
    private var selectedTicker: SearchSectionTickerDT0? = null
    private var draftText: String? = null

    // Token / autocomplete state
    private var isImageInsertPending: Boolean = false
    private var currentWord: String? = null
    private var pasteCursorPosition: Int = 0
    private var lastQuery: String? = null
    private var cursorPosition: Int = 0
    private var pendingMention: String? = null
    private var pendingQuery: String? = null
    private var pastedEditable: Editable? = null
    private var autoCompleteAdapter: BifurcatedAutoCompleteAdapter? = null
    private var priceAdapter: BifurcatedAutoCompleteAdapter? = null

    // Cashtag / promo
    private var toggleTags: List<ToggleTag>? = null
    private var isTextReset: Boolean = false

    // Attachment tracking
    private var attachmentCount: Int = 0
    private var pendingBitmap: Bitmap? = null
    private var pendingMessageList: List<*>? = null
    private var pendingPostCount: Int = 0
    private var progressDialog: ProgressDialog? = null
    private var pendingRefresh: Boolean = false
    private var draftSaved: Boolean = false
    private var maxImageCount: Int = 0
    private var inputEnabled = false
    private var maxCharsLimit = 0

    // Keys
    private val maxChars: Int by lazy { getTypeArgument(this) }
    private val featureFlag: String by lazy { getSourceArgument(this) }
    private val toUser: String by lazy { getToUserArgument(this) }

    private var selectedImage = SelectedImage.NONE
    private var selectedGiphyMedia: Media? = null
    private var isAutocompleteFromBackend: Boolean = true
    private val pricePredictionViewModel: PricePredictionViewModel by viewModels<PricePredictionViewModel>()
    private val editListener: EdgeAvatarViewModel by viewModels<EdgeAvatarViewModel>()
    private val autoCompleteViewModel: SearchViewModel by viewModels<SearchViewModel>()
    private val composeViewModel: ComposeViewModel by viewModels<ComposeViewModel>()
    /**
     * Activity-scoped view models are shared with other fragments in the same activity and outlive
     * this fragment. Posting and purchase state therefore survive closeFragment().
     */
    private val purchaseSubscriptionViewModel by activityViewModels<PurchaseSubscriptionSharedViewModel>()
    private val optimisticPostingViewModel by activityViewModels<OptimisticPostingViewModel>()

    private val promoteCashTagViewModel: PromoteCashTagViewModel by viewModels()
    private val imageLoadingViewModel by viewModels<ImageLoadingViewModel>()
    private val symbolEventsViewModelLazy by activityViewModels<SymbolMessageEventsViewModel>()

    private var featureFlagEnabled: Boolean = true
    private var hasPrefillText: Boolean = true

    /**
     * Records which kind of attachment was chosen. GIPHY is set together with selectedGiphyMedia.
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

    private val galleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionResult(permissions) }

    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAdvancedPickerResult(result) }

    // ─────────────────────────────────────────────────────────────────────────
    // Setup
    // ─────────────────────────────────────────────────────────────────────────
    private fun onPostWithoutCashtag(requestKey: String, bundle: Bundle) {
        promoteCashTagViewModel.trackCashTagClicked(PromoteCashTagAction.POST_WITHOUT_CASHTAG)
        promoteCashTagViewModel.rejectPromotion()
        presenter.post(buildStreamForBackend(), WeakReference<PhotoCameraUtil.PhotoCameraInterface>(this))
    }

    private fun openPhotoChooser() {
        // Without both an activity and a context, no chooser is opened.
        activity?.let { fragmentActivity ->
            context?.let { ctx -> PhotoCameraUtil.createPhotoChooser(ctx, fragmentActivity) }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // State Observer
    // ─────────────────────────────────────────────────────────────────────────
    private fun observeOptimisticMessage() {
        Timber.tag("OptimisticMessages").i("observeOptimisticMessage initialised")
        // Observing on viewLifecycleOwner ties the observer to the view, so this must run after
        // the view exists and stops when the view is destroyed.
        optimisticPostingViewModel.optimisticMessageResultAlias
            .observe(viewLifecycleOwner) { optimisticDomain ->
                onOptimisticMessageProcessed(optimisticDomain)
            }
    }

    private fun onOptimisticMessageProcessed(optimisticDomain: Pair<OptimisticMessage, SymbolFeedAnalyticsLocation>?) {
        // A null result is ignored, and the fragment stays open.
        optimisticDomain?.let {
            Timber.tag("OptimisticMessages")
                .i("getOptimisticMessageProcessed triggered with optimisticId:%s",
                    optimisticDomain.first.optimisticId)
            val messagePosted = OptimisticMessageData.MessagePosted(it.first,
                optimisticDomain.second)
            Timber.tag("OptimisticMessages")
                .i("Optimistic MessagePosted sent to RX optimisticId:%s",
                    optimisticDomain.first.optimisticId)
            // The posted message is published on the bus and handed back to the view model before
            // the fragment closes, while this fragment can still reach them.
            RXBus.publishSubject.onNext(messagePosted)
            optimisticPostingViewModel.postProcessOptimisticMessage(messagePosted)
            markPendingRefresh()
            closeFragment()
        }
    }

    // Shows the cashtag promotion when requested, otherwise posts straight away.
    private fun onCashTagPromotionChecked(showPromotion: Boolean) {
        if (showPromotion) {
            // With no attached activity, neither the dialog is shown nor the message posted.
            if (activity != null) {
                PromoteCashTagDialogFragment().show(childFragmentManager,
                    "PromoteStreamDialogFragment")
                promoteCashTagViewModel.trackCashTagViewed()
            }
        } else {
            presenter.post(buildStreamForBackend(), WeakReference(this))
        }
    }

    private fun onGiphyDataChanged(data: Any?) {
        // Results that are not a Media are ignored, and the current selection is kept.
        if (data is Media) {
            selectedImage = SelectedImage.GIPHY
            selectedGiphyMedia = data
            composeViewModel.setGiphyMedia(data)
        }
    }

    private fun observeUiState() {
        imageLoadingViewModel.insertResultLive.observe(viewLifecycleOwner) { state ->
            onAutocompleteStateChanged(state)
        }
    }

    private fun onAutocompleteStateChanged(state: PostMessageAutocompleteUIState) {
        when (state) {
            is PostMessageAutocompleteUIState.InsertSuccess -> {
                generalUtils.logCrashlytics("compose - observePastedEditable")
                Timber.tag("ComposeFragment").i("observePastedEditable")
                val symbol = state.editable
                val uuid = state.uuid

                if (uuid == null) {
                    val editText = binding.messageEdit
                    // The adapter is detached while the word is swapped for the symbol, so these
                    // edits don't start a new autocomplete query. It is attached again once the
                    // caret is restored.
                    editText.setAdapter(null)
                    pendingMention = null
                    pendingQuery = null
                    val editable = editText.editableText
                    val word = currentWord ?: ""
                    // Example: cursorPosition 5 and currentWord "$AAP" give 9, but with 7
                    // characters left in the text the end is capped at 7, so only characters 5 to
                    // 7 are removed.
                    val endAfterMention = (cursorPosition + word.length).coerceAtMost(editable.length)

                    // The text may have shrunk, so the stored cursor position is clamped
                    val safeStart = cursorPosition.coerceIn(0, editable.length)
                    val safeEnd = endAfterMention.coerceIn(0, editable.length)

                    // The deletion runs only for a non-empty range, so an empty current word or a
                    // cursor already at the end removes nothing and the symbol is simply inserted.
                    if (safeStart < safeEnd && safeStart >= 0 && safeEnd <= editable.length) {
                        editable.delete(safeStart, safeEnd)
                    }
                    isImageInsertPending = false

                    val insertAt = safeStart.coerceIn(0, editable.length)
                    editable.insert(insertAt, symbol)

                    // The caret goes just after the inserted symbol. It stays at insertAt when the
                    // symbol is null and never passes the end of the text.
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
                // While a prediction is being submitted, the first ImageTextSpan of the inserted
                // text becomes the selected ticker, always with region US.
                if (isPredictionSubmitting) {
                    pastedEditable = symbol
                    val spans = pastedEditable?.getSpans(
                        0, pastedEditable!!.length, ImageTextSpan::class.java
                    )
                    if (!spans.isNullOrEmpty()) {
                        val securityCode = spans[0].actualSymbol
                        selectedTicker = SearchSectionTickerDT0(securityCode,
                            spans[0].text.trim().toString(),
                            null,
                            null,
                            SymbolRegion.US,
                            spans[0].imageUrl,
                            false)
                        // The prediction symbol field is filled and searched only when maxChars is
                        // 14. Its tag holds the actual symbol, and its text holds the displayed
                        // one.
                        if (maxChars == 14) {
                            binding.predictionLayout.symbolLayout.symbolInput.setText(spans[0].text)
                            binding.predictionLayout.symbolLayout.symbolInput.tag = spans[0].actualSymbol
                            searchSymbol(spans[0].actualSymbol)
                        }
                    }
                }
            }

            else -> {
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

    private fun setToggleTagsBackground(toggleTags: List<ToggleTag>, backgroundColor: Int) {
        // Each entry's second component is the card view. Its plain background is cleared to
        // transparent so only the card colour shows.
        for ((_, view) in toggleTags) {
            view.setCardBackgroundColor(backgroundColor)
            view.setBackgroundResource(android.R.color.transparent)
        }
    }
}
