package org.pelnenex.android.activity.compose.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.savvyapps.togglebuttonlayout.Toggle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.model.ImageSpanData
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import rx.Subscription
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(), PhotoCameraUtil.PhotoCameraInterface {

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    private lateinit var presenter: ComposePresenter

    private var symbolDomain: SymbolDomain? = null
    private var selectedTicker: SearchSectionTickerDT0? = null
    private var draftText: String? = null
    private var isPredictionSubmitting = false
    private var inputEnabled = false
    private var activeDialog: AlertDialog? = null
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAdvancedPickerResult(result)
        }

    private var pendingMessageList: List<Array<String>>? = null

    private var messageSubscription: Subscription? = null

    private val sourceName: String? by lazy { getSourceArgument() }
    private val toUserName: String? by lazy { getToUserArgument() }
    private val searchViewModel: SearchViewModel by viewModels()
    private val purchaseSubscriptionSharedViewModel: PurchaseSubscriptionSharedViewModel by activityViewModels()
    private val promoteCashTagViewModel: PromoteCashTagViewModel by viewModels()
    private val symbolEventsViewModel: SymbolMessageEventsViewModel by viewModels()

    // ──────────────────────────────────────────────────────────────────────────
    // Image picker
    // ──────────────────────────────────────────────────────────────────────────

    private fun openImagePicker() {
        // At most four images can be attached to a message
        val remainingImageCount = 4 - presenter.getAttachments().size
        if (remainingImageCount <= 0) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
                // With a single slot left, the max extra is omitted, so the picker stays in
                // single-selection mode.
                if (remainingImageCount > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingImageCount)
            }
            // The intent is launched only when a handler resolves. A missing context counts as no
            // handler.
            val canHandle = context?.packageManager?.let { intent.resolveActivity(it) != null } ?: false
            if (canHandle) {
                try {
                    imagePickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.tag(TAG).d(e, "Photo Picker unavailable, falling back")
                    generalUtils.logException(e)
                }
            } else {
                Timber.tag(TAG).w("Photo Picker intent cannot be handled on this device, using legacy picker")
                generalUtils.logException(Throwable("Photo Picker intent cannot be handled on this device, using legacy picker"))
            }
        } else {
            // Below Android 13 the legacy picker is used, limited to the remaining slots.
            launchImagePicker(remainingImageCount)
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Dialogs
    // ──────────────────────────────────────────────────────────────────────────

    private fun showSettingsDialog() {
        // Only one dialog is held at a time, so any earlier one is dismissed before replacing it.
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
        requireBinding().messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!isTextChangeSuppressed()) {
                    if (isPredictionVisible()) {
                        setPendingCount(getMaxImageCount())
                    } else {
                        setPendingCount(if (isSymbolFeedOpen()) getAttachmentCount() else requireBinding().messageEdit.selectionStart)
                    }
                }
                // Runs even while changes are suppressed, using the length before the edit (0 for
                // null).
                setPendingTextColor(s?.length ?: 0)
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
                if (!isTextChangeSuppressed()) {
                    // Only the inserted part is passed. Typing one character at offset 5 yields
                    // subSequence(5, 6).
                    setToUser(charSequence.subSequence(start, start + lengthAfter).toString())
                }
                // Positive for deletions and negative for insertions. Replacing 3 characters with
                // 1 gives 2.
                adjustTriggerOffset(lengthBefore - lengthAfter)
                // Typing stays enabled only while the length is strictly below the limit. Reaching
                // the limit exactly disables it.
                inputEnabled = charSequence.length < getMaxCharsLimit()
            }

            override fun afterTextChanged(s: Editable) {
                // Suppressed changes also skip the character-count update below.
                if (isTextChangeSuppressed()) return
                when {
                    isPredictionEnabled() -> {
                        imageLoadingViewModel.fetchBitmaps(
                            listOf(
                                ImageSpanData(
                                    getCashTagText(), 0,
                                    getSearchTicker() ?: "",
                                    getSearchTicker() ?: "",
                                    getPendingMessage() ?: ""
                                )
                            ),
                            requireBinding().messageEdit.textMetrics,
                            getLastTextSnapshot()
                        )
                        setMediaAttached(false)
                    }
                    isSymbolFeedOpen() -> {
                        dismissSymbolSearch()
                        setSymbolFeedOpen(false)
                    }
                    isGiphySearchOpen() -> {
                        // no-op
                    }
                    else -> {
                        // When the character before the cursor is whitespace, this block takes the
                        // word just before it. For "hi $AAPL " with the cursor at 9, the word is
                        // "$AAPL" (offsets 3 to 8), which is then turned into an image span.
                        val selectionStart = requireBinding().messageEdit.selectionStart
                        val isLastCharSpace = selectionStart > 0 && selectionStart <= s.length && s[selectionStart - 1].isWhitespace()
                        if (!isInputEnabled() && isLastCharSpace) {
                            var start = selectionStart - 2
                            // A start of 0 or less means the cursor is at 2 or less, so the word
                            // before the space is at most one character. That is too short for the
                            // pattern below, which needs a prefix plus at least one character.
                            if (start <= 0 || start >= s.length) { /* skip */ }
                            else {
                                // Walks left to just after the previous whitespace, or to offset 0
                                // when the word begins the text.
                                while (start > 0 && !s[start - 1].isWhitespace()) start--
                                val end = selectionStart - 1
                                if (start >= 0 && end >= 0 && start <= end && end <= s.length) {
                                    val result = s.subSequence(start, end).toString()
                                    // The word must start with "$", "@" or "#", followed by
                                    // letters, digits or dots, with an optional "_F" or "_f"
                                    // suffix. Anything else is left as plain text.
                                    if (result.matches(Regex("[\\\$@#][A-Za-z0-9.]+(?:_F|_f)?"))) {
                                        setPasteInProgress(true)
                                        setDraftSaved(true)
                                        // The span is anchored at the word's start offset, not at
                                        // the cursor.
                                        setPendingCount(start)
                                        setToUser(result)
                                        insertImageSpan()
                                    }
                                }
                            }
                        }
                    }
                }
                handleCharCountDisplay(s)
            }
        })
    }

    private fun handleCharCountDisplay(s: Editable) {
        presenter.setText(s.toString())
        val remaining = getRemainingCharCount()
        context?.let { ctx ->
            requireBinding().apply {
                // A negative remaining count means the text is over the limit, so the counter
                // turns red.
                if (remaining < 0) {
                    symbolText.setTextColor(ContextCompat.getColor(ctx, R.color.text_red))
                } else {
                    symbolText.setTextColor(ContextCompat.getColor(ctx, R.color.edit_color))
                }
                symbolText.text = remaining.toString()
                updatePostButtonState(remaining)
            }
        }
        // The view model gets the count only while the plan container is GONE.
        if (requireBinding().checkOutEdgePlan.planContainer.visibility == View.GONE) {
            composeViewModel.updateCharacterCount(
                remaining,
                ComposePresenter.MAX_LENGTH
            )
        }
        // Marks the overflow from getPendingPostCount() to the end. The length check keeps the
        // range non-empty and in bounds. Exclusive-exclusive spans do not grow when text is typed
        // at either edge.
        if (remaining < 0 && s.length > getPendingPostCount()) {
            context?.let {
                s.setSpan(
                    BackgroundColorSpan(ContextCompat.getColor(it, R.color.redpill)),
                    getPendingPostCount(), s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Helpers
    // ──────────────────────────────────────────────────────────────────────────

    private fun focusAndShowKeyboard(isGroup: Boolean = false) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (isGroup) {
                requireBinding().inputText.requestFocus()
                imm.showSoftInput(requireBinding().inputText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                requireBinding().messageEdit.requestFocus()
                imm.showSoftInput(requireBinding().messageEdit, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun tintDrawable(iv: ImageView, color: Int) {
        val drawable = iv.drawable
        // mutate() keeps the color filter from reaching other views that share this drawable's
        // state.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        iv.setImageDrawable(drawable)
    }

    private fun isToggleDifferent(toggle: Toggle, currentToggle: ToggleTag): Boolean = currentToggle.id != toggle.id

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done is consumed after hiding the keyboard. Returning false leaves other actions to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            return true
        }
        return false
    }

    /**
     * Display text uses each span's shown text, while buildStreamForBackend uses the trimmed
     * actual symbol.
     */
    private fun buildDisplayText(): String = serializeImageSpans { span -> span.spanText }

    /** Builds the message text sent to the backend from each span's trimmed actual symbol. */
    private fun buildStreamForBackend(): String {
        generalUtils.logCrashlytics("compose - buildStreamForBE")
        Timber.tag(TAG).i("buildStreamForBE")
        return serializeImageSpans { span -> span.actualSymbol.trim().toString() }
    }

    private fun onAdvancedPickerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            Timber.tag(TAG).d("Advance Image Picker Result OK")
            val data = result.data
            val clipData = data?.clipData
            // Multiple picks arrive as clipData. handleSingleImageResult reads the single-URI form
            // from data.data.
            clipData?.let(composeViewModel::addImagesFromClipData).orElseCompute { handleSingleImageResult(data) }
        }
    }

    private fun applySymbolSuggestion() {
        val binding = requireBinding()
        // A pending reshare list takes precedence, and the return skips symbol handling entirely.
        pendingMessageList?.let {
            imageLoadingViewModel.processReshare(it, binding.messageEdit.textMetrics, false)
            return
        }

        symbolDomain?.let { selected ->
            val finalSymbolWithDollar = if (selected.symbol.startsWith("$")) selected.symbol else "$" + selected.symbol
            val finalDisplayText = if (selected.displaySymbol.startsWith("$")) selected.displaySymbol else "$" + selected.displaySymbol
            val originalText = draftText
            // With a draft, the field shows the bare display symbol and the draft is passed as the
            // base text. Without one, the text is "$" plus the display symbol, with a trailing
            // space added unless it already contains a space.
            if (originalText != null) {
                val spanData = ImageSpanData(selected.logoUrl, 0, finalDisplayText, finalDisplayText, finalSymbolWithDollar)
                // Set before setText so the flag is already true while the text change is handled.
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
        }.orElseCompute { restoreSavedText(binding) }
    }

    private fun handleSingleImageResult(data: Intent?) {
        data?.data?.also {
            composeViewModel.addImages(listOf(it), null)
            Timber.tag(TAG).d("Selected Single Image: %s", it)
        }
    }

    private fun onCameraImageCaptured(mPhotoUri: Uri?) {
        // Nothing happens once the fragment is detached from its activity.
        val activity = activity ?: return
        if (mPhotoUri != null) {
            try {
                mPhotoUri.let {
                    val photoPath = PhotoCameraUtil.getPathFromCameraData(it, activity)
                    generalUtils.logCrashlytics("ComposeFragment_photo")
                    PhotoCameraUtil.setChart(it, photoPath, activity)
                }
            } catch (e: Exception) {
                // If reading the camera result fails, the photo picker is offered instead.
                Timber.tag(TAG).e("pickVisualMediaRequestLauncher " + e.message)
                generalUtils.logException(e)
                launchPhotoPicker()
            }
        }
    }

    private fun onDialogCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Only READ_EXTERNAL_STORAGE is checked. A denial re-runs the permission check.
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
     * Without arguments the type defaults to 0.
     */
    private fun getTypeArgument(): Int = arguments?.getInt(KEY_TYPE) ?: 0

    private fun setPredictionSelected(isSelected: Boolean) {
        context?.let { ctx ->
            requireBinding().apply {
                predictButton.buttonContainer.isSelected = isSelected
                predictButton.iconImage.isSelected = isSelected
                predictButton.labelText.isSelected = isSelected
                if (isSelected) {
                    createPredictionLayoutContainer.show()
                    val editTextView = predictionLayout.symbolSearch.symbolInput
                    editTextView.requestFocus()
                    editTextView.setText(selectedTicker?.symbolDisplay)
                    editTextView.tag = selectedTicker?.symbol
                    // The cursor is placed after the prefilled symbol so typing continues from the
                    // end.
                    editTextView.setSelection(editTextView.text.length)
                    selectedTicker?.symbol?.let(::searchSymbol)

                    // The header icon tint follows the system dark-mode setting.
                    if (themeManager.isSystemDarkMode) {
                        predictionLayout.predictionHeader.headerIcon.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                ctx,
                                R.color.ic_m3_tertiary
                            )
                        )
                    } else {
                        predictionLayout.predictionHeader.headerIcon.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                ctx,
                                R.color.ic_tertiary
                            )
                        )
                    }
                } else {
                    // Deselecting hides and clears the prediction layout, then refreshes the post
                    // button.
                    createPredictionLayoutContainer.hide()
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
        context?.let { ctx ->
            requireBinding().reshareItem.predictionCard.resultChip.chipBackground
                .setBackgroundColor(ctx.getColor(backgroundColorId))
            requireBinding().reshareItem.predictionCard.resultChip.resultLabel.apply {
                text = resultText
                setTextColor(ctx.getColor(textColorId))
            }
            // The card is bound only while a context is available, after the chip colors are set.
            bindPredictionCard(message)
        }
    }

    companion object {

        private const val TAG = "ComposeFragment"
        private const val KEY_SOURCE = "source"
        private const val KEY_TO_USER = "toUser"
        private const val KEY_TYPE = "type"
    }
}
