package org.pelnenex.android.activity.compose.ui

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.customviews.AutoCompleteSelectedListener
import org.pelnenex.android.activity.compose.customviews.ComposeMultiAutoCompleteTextView
import org.pelnenex.android.activity.compose.model.BifurcatedAutoCompleteContext
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.model.ComposeTextEvent
import org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.model.VideoDomain
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : Hilt_ComposeFragmentV2<FragmentComposeMessageBinding>(), PhotoCameraUtil.PhotoCameraInterface {
    private lateinit var presenter: ComposePresenter
    private var currentWord: String? = null
    private var logoUrl: String? = null
    private var pasteCursorPosition: Int = 0
    private var isImageInsertPending: Boolean = false
    lateinit var symbolUtils: SymbolUtilsV2
    private val composeViewModel: ComposeViewModel by viewModels()
    private var cameraPath: String? = null
    private var activeDialog: AlertDialog? = null
    private var draftMessage: Message? = null
    private var hasChanges: Boolean = false
    private var pendingRefresh: Boolean = false

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        PhotoCameraUtil.onRequestPermission(requestCode, permissions, grantResults, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (cameraPath != null) outState.putString("cameraPath", cameraPath)
        // The draft is stored as Gson JSON under "message", and only when present.
        if (draftMessage != null) outState.putString("message", Gson().toJson(draftMessage!!))
        outState.putString("serialized_text", binding.messageEdit.serializeText())

        // presenter is lateinit, so reading it before assignment would throw. The initial text is
        // saved only once it exists.
        if (::presenter.isInitialized) {
            outState.putString("initialString", presenter.text)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The dialog is dismissed before the fragment stops and the reference is cleared, so a later
     * stop does not touch a stale dialog.
     */
    override fun onStop() {
        activeDialog?.dismiss()
        activeDialog = null
        super.onStop()
    }

    fun setLogoUrl(logoUrl: String?) { this.logoUrl = logoUrl }

    fun setToUser(user: String?) { currentWord = user }

    fun markPendingRefresh() { pendingRefresh = true }

    fun setImageInsertPending(flag: Boolean) { isImageInsertPending = flag }

    fun setPasteCursorPosition(pos: Int) { pasteCursorPosition = pos }

    class AutoCompleteSelectedListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : AutoCompleteSelectedListener {
        override fun onAutoCompleteSelected(
            item: SearchSectionDomain,
            context: BifurcatedAutoCompleteContext
        ) {
            // Holding the fragment weakly lets it be collected; events arriving after that are
            // dropped.
            val fragment = fragmentRef.get() ?: return

            when (context) {
                BifurcatedAutoCompleteContext.NORMAL -> {
                    var cursor = fragment.binding.messageEdit.selectionStart
                    val editable = fragment.binding.messageEdit.editableText
                    // Walk back to the '$' or '@' that starts the token being completed
                    while (cursor > 0 && editable[cursor - 1] != '$' && editable[cursor - 1] != '@') {
                        cursor--
                    }
                    // After the loop the cursor sits just past the trigger, so stepping back one
                    // lands on the '$' or '@' itself. For "hi $AA" with the caret at 6, the loop
                    // stops at 4 and this gives 3. If no trigger is found, the loop ends at 0 and
                    // this gives -1.
                    cursor -= 1

                    item.ticker?.let { ticker ->
                        fragment.generalUtils.logCrashlytics("compose - ticker selected")
                        Timber.tag("ComposeFragment").i("ticker selected")
                        // A thumbnail is kept only while media is loading, and logo URLs
                        // containing "placeholder.png" become null instead.
                        val thumbnail = if (fragment.isMediaLoading()) {
                            ticker.logoUrl?.takeIf { !it.contains("placeholder.png") }
                        } else null
                        fragment.setLogoUrl(thumbnail)
                        // The query uses the display form and the mention uses the raw symbol,
                        // both prefixed with '$'.
                        fragment.setPendingQuery("$${ticker.symbolDisplay}")
                        fragment.setPendingMention("$${ticker.symbol}")
                        fragment.setTextCursor(cursor)
                        fragment.setMediaAttached(true)
                        fragment.setBlocked(true)
                        // Returning here means a ticker takes precedence when an item carries both
                        // a ticker and a user, so the user branch never runs for it.
                        return
                    }

                    item.user?.let { user ->
                        fragment.generalUtils.logCrashlytics("compose - user selected")
                        Timber.tag("ComposeFragment").i("user selected")
                        fragment.setPendingQuery("@${user.username}")
                        // For a user, the pending mention is the current search symbol, not the
                        // username.
                        fragment.setPendingMention(fragment.getSearchSymbol())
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
                        val popup = fragment.binding.predictionLayout.symbolLayout.symbolInput

                        popup.setText("$${ticker.symbolDisplay}")
                        // The field shows the '$'-prefixed display form, while the tag keeps the
                        // raw symbol.
                        popup.tag = ticker.symbol
                        // Puts the caret at the end of the inserted text.
                        popup.setSelection(popup.text.length)

                        fragment.searchSymbolFromText(ticker.symbol)
                        return
                    }
                }
            }
        }
    }

    companion object {
        fun newInstanceWithDefaults(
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
                // Only type, source and toUser go into the arguments Bundle; the other values are
                // set directly on the instance.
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
                setToggleTags(tokenizedEntries)
                setVideoDomain(reshareVideoDomain)

                // The shared video player pool is reset every time a new instance is built.
                VideoPlayerPool.reset()
            }
        }
    }

    class ComposeTextEventListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : ComposeMultiAutoCompleteTextView.ComposeTextEventListener {

        override fun onComposeTextEvent(event: ComposeTextEvent) {
            val fragment = fragmentRef.get() ?: return

            when (event) {
                ComposeTextEvent.PASTE -> {
                    fragment.generalUtils.logCrashlytics("compose - paste event")
                    Timber.tag("ComposeFragment").i("paste event")
                    fragment.setPasteInProgress(true)
                    fragment.setGiphySearchOpen(true)
                    fragment.adjustTriggerOffset(
                        fragment.binding.messageEdit.selectionStart
                    )
                }
                // Listed so the when covers every ComposeTextEvent; these events need no handling
                // here.
                ComposeTextEvent.DELETE,
                ComposeTextEvent.COPY_CUT -> {
                }
            }
        }
    }

    class MultipleMediaClickListenerCallback(
        private val fragmentRef: WeakReference<ComposeFragmentV2>
    ) : ComposeMultipleMediaAdapter.OnMultipleMediaClickListener {

        override fun onMediaClicked(position: Int, mediaId: Long?) {
            val fragment = fragmentRef.get() ?: return
            val binding = fragment.binding

            Timber.tag("ComposeFragment").d("Remove Media at position: %s", position)

            // A position of -1 is ignored entirely and nothing is removed.
            if (position != -1) {
                // Matches on uploadedMediaId. A null mediaId matches the first item whose
                // uploadedMediaId is also null. Only items already UPLOADED trigger a delete
                // through the view model.
                fragment.presenter.selectedMediaDomains
                    .stream()
                    .filter { it.uploadedMediaId == mediaId }
                    .findFirst()
                    .orElse(null)?.let { media ->
                        if (media.uploadStatus == UploadStatus.UPLOADED) {
                            media.uploadedMediaId?.let { uploadedId ->
                                fragment.composeViewModel.deleteMedia(uploadedId.toLong())
                            }
                        }
                    }

                // The same position is removed from the presenter and the adapter so the two lists
                // stay aligned. The counts checked below are taken after this removal.
                fragment.presenter.removeAttachment(position)
                fragment.getMediaAdapter()?.removeItem(position)

                // This branches on how many items remain: more than one shows the grid, exactly
                // one falls back to the single-attachment views, and none resets the selection.
                when {
                    fragment.presenter.selectedMediaDomains.size > 1 -> {
                        binding.multipleMediaRecyclerView.show()
                        binding.closeButtonImage.hide()
                        binding.closeButtonGiphy.hide()
                        binding.imageAttachment.hide()
                        binding.giphyAttachment.hide()
                        fragment.setInputEnabled(true)
                    }
                    fragment.presenter.selectedMediaDomains.size == 1 -> {
                        binding.multipleMediaRecyclerView.hide()

                        // A single remaining image is set again through PhotoCameraUtil. This is
                        // skipped when the fragment has no activity.
                        if (fragment.presenter.selectedMediaDomains[0].mediaType == MediaTypes.IMAGE) {
                            val uri = fragment.presenter.selectedMediaDomains[0].mediaUri
                            fragment.activity?.let {
                                PhotoCameraUtil.setChart(
                                    uri,
                                    PhotoCameraUtil.getPathFromCameraData(uri, it),
                                    it
                                )
                            }

                        } else {
                            fragment.updateAttachmentViews()
                        }

                        fragment.setInputEnabled(true)
                    }
                    else -> {
                        fragment.setSelectedImage(SelectedImage.NONE)
                        binding.multipleMediaRecyclerView.hide()
                        fragment.updateAttachmentViews()
                        fragment.refreshAttachmentState()
                    }
                }
            }
        }

        override fun onRemoveClicked(position: Int) {
            val fragment = fragmentRef.get() ?: return
            // Passes the full selected list together with the tapped position.
            fragment.composeViewModel.showMediaPreview(
                fragment.presenter.selectedMediaDomains,
                position
            )
        }
    }

    private enum class SelectedImage {
        NONE,
        IMAGE,
        GIPHY
    }

    enum class Status(private val text: String) {
        ACTIVE("active"),
        COMPLETED("completed");

        /**
         * Returns the lowercase text, so ACTIVE prints as "active".
         */
        override fun toString(): String {
            return text
        }

        companion object {
            /**
             * Matching ignores case, so "ACTIVE" and "active" both give ACTIVE. Null or unknown
             * text returns null.
             */
            fun fromText(text: String?): Status? {
                for (status in entries) {
                    if (status.text.equals(text, ignoreCase = true)) {
                        return status
                    }
                }
                return null
            }
        }
    }
}
