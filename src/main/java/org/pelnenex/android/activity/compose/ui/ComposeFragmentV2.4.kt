package org.pelnenex.android.activity.compose.ui

import android.Manifest
import android.content.Context
import android.text.Editable
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.giphy.sdk.core.models.enums.RenditionType
import com.savvyapps.togglebuttonlayout.Toggle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Lazy
import kotlin.Pair
import kotlin.collections.emptyList
import kotlin.text.isWhitespace
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.customviews.ComposeMultiAutoCompleteTextView
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.databinding.ReshareMessageItemBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.toggle.TagType
import org.pelnenex.android.activity.model.toggle.ToggleTag
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.symbol.feed.adapter.StreamMultipleMediaAdapter
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.model.VideoDomain
import timber.log.Timber

private const val LOG_TAG = "ComposeFragment"
@AndroidEntryPoint
class ComposeFragmentV2 :
    BaseFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var symbolUtils: SymbolUtilsV2

    private val maxCharsLazy: Lazy<Int>
    private val max_chars: Int get() = maxCharsLazy.value

    private val bindingLazy: Lazy<FragmentComposeMessageBinding>

    private val featureFlagLazy: Lazy<FeatureFlagManager>

    private var hasChanges = false
    private var draftText: String? = null
    private var isPredictionSubmitting = false
    private var videoDomain: VideoDomain? = null
    private var isImageInsertPending = false
    private var selectedImage: SelectedImage? = null
    private var cursorPosition: Int = 0
    private var isTextReset: Boolean = false
    private var giphySearchOpen: Boolean = false
    private var draftSaved: Boolean = false
    private var autoCompleteAdapter: BifurcatedAutoCompleteAdapter? = null
    private var currentWord: String? = null

    private fun createToggleTags(toggles: List<Toggle>): MutableList<ToggleTag> {
        return mutableListOf<ToggleTag>().apply {
            // With no context attached, an empty list is returned.
            context?.let { context ->
                for (item in toggles) {
                    val toggleLinearLayout = binding.toggleLayout
                    toggleLinearLayout.findViewById<View>(item.id)
                        .apply {
                            foreground = ContextCompat.getDrawable(context, R.drawable.toggle_selection)
                            val cardView: CardView = findViewById(R.id.toggle_card)
                            val textView: TextView = cardView.getChildAt(0) as TextView
                            // The label colour is chosen by comparing the shown text, ignoring
                            // case, with the moderator and user strings. Other labels keep their
                            // colour.
                            if (textView.text.toString().equals(context.getString(R.string.moderator_tag), ignoreCase = true)) {
                                if(themeManager.isSystemDarkMode()){
                                    textView.setTextColor(context.resources.getColor(R.color.white,null))
                                } else {
                                    textView.setTextColor(context.resources.getColor(R.color.gray40,null))
                                }
                            } else if (textView.text.toString().equals(context.getString(R.string.user_tag), ignoreCase = true)) {
                                textView.setTextColor(context.resources.getColor(R.color.gray80,null))
                            }
                            // The tag type is derived from the same label text.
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
        val editable = binding.messageEdit.editableText
        val length = editable.length
        val result = StringBuilder()
        var i = 0
        val seenRanges = mutableSetOf<IntRange>() // Track seen spans by their range

        while (i < length) {
            // Only spans[0] is used when several ImageTextSpans cover index i; the others are
            // never passed to textProvider.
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
                // Jumping to the span end means the placeholder characters under the span are
                // never copied; only the provider text stands for them. For example, "ab" + span
                // over 2..5 + "c" yields "ab" + textProvider(span) + "c".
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
        // getSpanStart and getSpanEnd return -1 for a span no longer attached to this text. Both
        // early exits clear the pending flags but leave giphySearchOpen unchanged.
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
        giphySearchOpen = false
        isImageInsertPending = false
    }

    /**
     * Fetches edge avatar status for the reshared message.
     * Once updated by edge avatar viewmodel, binds the rest of Reshare data for user's message.
     */
    private fun observeReshareMessage(reshareMessage: Message) {
        val v = this
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Every emitted value rebinds the whole reshare view.
        edgeAvatarViewModel.edgeAvatarResult().observe(viewLifecycleOwner) { isEdgeUser ->
            v.bindReshareMessage(reshareMessage, isEdgeUser)
        }
        edgeAvatarViewModel.load()
    }

    /**
     * Clears the prediction layout UI and resets its default state.
     */
    private fun clearPredictionLayout() {
        val predictionLayout = binding.predictionLayout
        predictionLayout.messageInput.run {
            // This returns the prediction input to its disabled placeholder state.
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
        val binding = binding
        generalUtils.logCrashlytics("compose - restorePostMessage")
        Timber.tag(LOG_TAG)
            .i("restorePostMessage")
        binding.messageEdit.apply {
            // Focus is cleared first so the posted requestFocus is a fresh focus gain. Posting
            // delays it until the queued view work has run.
            clearFocus()
            post {
                showKeyboardAtCursor(this, cursorPos)
            }
        }
        binding.progressBar.hide()
        focusAndShowKeyboard(false)
        // Empty sections clear any autocomplete suggestions left from before the restore.
        autoCompleteAdapter?.setSections(emptyList())
    }

    private fun checkReadStoragePermission() {
        try {
            // This is false both when permission was never requested and when further prompts were
            // declined for good. In that case the user is sent to settings instead of being shown
            // the rationale.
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
        val context = context

        // Update text
        ComposePresenter.maxLength = maxCharsLimit
        val remainingChars = remainingCharCount
        binding.symbolText.text = remainingChars.toString()
        updateSendButtonState()
        // Remove background highlight
        if (remainingChars > 0) {
            val editable = binding.messageEdit.text
            val spans = editable.getSpans(0, editable.length, BackgroundColorSpan::class.java)
            for (span in spans) {
                editable.removeSpan(span)
            }
            // This throws if the fragment has no context.
            binding.symbolText.setTextColor(ContextCompat.getColor(context!!, R.color.green100))
        }
    }

    private fun showKeyboardAtCursor(view: ComposeMultiAutoCompleteTextView, i: Int) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        val safeLength = view.text.length
        // The saved position may exceed the current text length. setSelection past the end throws
        // IndexOutOfBoundsException.
        val safeCursor = i.coerceIn(0, safeLength)
        view.setSelection(safeCursor)
        // This undoes the hideText = true set while the draft was restored, so the text reappears
        // only after the cursor is placed.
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
        val editable = binding.messageEdit.editableText
        if (editable.isEmpty()) return false to false

        val cursor = cursorPosition.coerceIn(0, editable.length)
        // A null currentWord counts as length 0, so wordEnd equals the cursor. For example, in "a
        // $TS b" with cursor 2 and word "$TS", wordEnd is 5.
        val wordEnd = (cursor + (currentWord?.length ?: 0)).coerceIn(0, editable.length)

        val beforeHasImage = if (cursor > 0) {
            val before = cursor - 1
            val spans = editable.getSpans(before, cursor, ImageTextSpan::class.java)
            // True when a span covers the previous character or that character is not whitespace.
            // In "a$TS" with cursor 1, 'a' makes this true; at cursor 0 it is always false.
            spans.isNotEmpty() || editable[before].isWhitespace().not()
        } else false

        // When the word reaches the end of the text there is nothing after it, so this is false.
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
        message?.let {
            val binding = binding
            val reshareLayoutContainer = binding.reshareLayoutContainer
            reshareLayoutContainer.show()

            val reshareItemBinding = binding.reshareItem
            reshareItemBinding.plusFlair.hide()

            // The avatar is bound only when both user and avatarUrlSsl are present. The flag
            // passed along is true only if edgeAvatarEnabled is set and the classification
            // contains "premium_edge".
            if (message.user != null && message.user.avatarUrlSsl != null) {
                val isUserAccountPrefsEnabled =
                    edgeAvatarEnabled && message.user.classification?.contains(
                        "premium_edge"
                    ) == true
                reshareItemBinding.avatar.d(
                    generalUtils.dpToPixels(12.0f),
                    6.0f,
                    message.user.avatarUrlSsl,
                    isUserAccountPrefsEnabled
                )
            }

            // A body triggers the progress bar and tokenized-body loading, and the keyboard is
            // shown as well.
            if (message.body != null) {
                focusAndShowKeyboard(true)
                this.binding.progressBar.show()
                imageLoadingViewModel.loadTokenizedBody(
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

                val giphyAttachment = reshareItemBinding.giphyAttachment
                giphyAttachment.clearMedia()
                giphyAttachment.hide()

                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(thumbnail.thumbnailUrl)
                        .setAutoPlayAnimations(true)
                        .build()
                reshareItemBinding.messageImage.controller = controller
                reshareItemBinding.messageImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                    generalUtils.scaledFontSize.toFloat()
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
        generalUtils.logCrashlytics("compose - safeReplaceWord")
        Timber.tag(LOG_TAG)
            .i("safeReplaceWord")
        // If editable is empty, just append the replacement
        if (editable.isEmpty()) {
            // On empty text, pos and word are ignored.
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
            val imageLayout = binding.imageLayout
            imageLayout.hide()
            val messageImage = binding.messageImage
            messageImage.hide()
            val giphyAttachment = binding.giphyAttachment
            giphyAttachment.hide()
            val multipleMediaReShareLayout = binding.multipleMediaReShareLayout
            multipleMediaReShareLayout.show()
            val multipleMediaReShareRecyclerView = binding.multipleMediaReShareRecyclerView
            multipleMediaReShareRecyclerView.show()
            val mediaAdapter = StreamMultipleMediaAdapter(message.multipleMediaList, null, null)
            binding.multipleMediaReShareRecyclerView.adapter = mediaAdapter
        } else if (message.entities?.chart?.url != null) {
            val imageLayout = binding.imageLayout
            imageLayout.show()
            val messageImage = binding.messageImage
            messageImage.show()
            val giphyAttachment = binding.giphyAttachment
            giphyAttachment.clearMedia()
            giphyAttachment.hide()

            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(message1.entities.chart.url)
                    .setAutoPlayAnimations(true)
                    .build()
            binding.messageImage.controller = controller
            binding.messageImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                v.generalUtils.scaledFontSize.toFloat()
            )
        } else {
            message.entities?.giphy?.id?.let {
                val imageLayout = binding.imageLayout
                imageLayout.show()
                // The controller is cleared so a previously shown chart or thumbnail does not
                // remain behind the GIF.
                binding.messageImage.controller = null
                val messageImage = binding.messageImage
                messageImage.hide()
                val giphyAttachment = binding.giphyAttachment
                giphyAttachment.show()
                binding.giphyAttachment.setMediaWithId(it, RenditionType.original, null) { result, e ->
                    bindGiphyReshare(binding, v, result, e)
                }
            }.orElseCompute {
                resetReshareViews(binding1, binding)
            }
        }
    }

}
