package org.pelnenex.android.activity.compose.ui

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.facebook.drawee.backends.pipeline.Fresco
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.android.activity.model.GiphyPost
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.Structurable
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.presenter.ComposePresenter
import org.pelnenex.android.activity.search.model.dto.SearchSectionTickerDT0
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter
import org.pelnenex.android.activity.util.PhotoCameraUtil
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.makeInvisible
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.video.model.VideoDomain
import rx.Subscription
import timber.log.Timber

@AndroidEntryPoint
class ComposeFragmentV2 : BaseFragmentV2<FragmentComposeMessageBinding>(),
    PhotoCameraUtil.PhotoCameraInterface {

    /**
     * Scoped to the host activity, so this state is shared with other fragments there and outlives
     * this fragment.
     */
    private val composeViewModel: ComposeViewModel by activityViewModels()
    private val optimisticPostingViewModel: OptimisticPostingViewModel by activityViewModels()
    private val pricePredictionViewModel: PricePredictionViewModel by activityViewModels()
    private var multipleMediaAdapter: ComposeMultipleMediaAdapter? = null

    private var selectedImage = SelectedImage.NONE

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2

    @Inject
    lateinit var themeManager: ThemeManager

    // ── Derived text state (reads from the input view directly) ──────────────

    var currentWord: String? = null
        private set

    var lastQuery: String? = null
        private set

    /**
     * Reading this getter has side effects: it resets pendingPostCount and recolours every image
     * span. Callers that already hold a count should pass it on rather than read this again. With
     * no spans the result is MAX_LENGTH minus the text length.
     */
    val remainingCharCount: Int
        get() {
            val text = binding.messageEdit.editableText
            var length = text.length
            val remaining = ComposePresenter.MAX_LENGTH - length
            val imageSpans = text.getSpans(0, text.length, ImageTextSpan::class.java)
            if (imageSpans.isNullOrEmpty()) {
                pendingPostCount = ComposePresenter.MAX_LENGTH
                return remaining
            }

            // Reset on every read so a cut-off from an earlier edit never carries over.
            pendingPostCount = ComposePresenter.MAX_LENGTH
            var total = 0
            var positionTaken = false
            for (span in imageSpans) {
                // An image span weighs its own length instead of a single character.
                length += span.spanLength - 1
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span) + span.text.length
                // Spans are walked in the order getSpans returns them. Once a span is met that
                // starts past the limit, positionTaken stops all later spans from moving it.
                if (start <= pendingPostCount && !positionTaken) {
                    if (end > pendingPostCount) {
                        // A span that straddles the limit pulls the cut-off back to its start, so
                        // the whole span counts as over the limit.
                        pendingPostCount = start
                    } else {
                        // Span text 5 long with an imageUrl weighs 3, so the cut-off moves back 3.
                        val spanWeight = span.text.length - (if (span.imageUrl != null) 2 else 1)
                        pendingPostCount -= spanWeight
                    }
                } else {
                    positionTaken = true
                }
                total = ComposePresenter.MAX_LENGTH - length
            }
            // Highlight the image spans that fall past the character limit.
            for (span in imageSpans) {
                // Spans starting at or past the cut-off are marked. The rest are cleared, so a
                // span that fits again after a deletion loses its mark.
                if (text.getSpanStart(span) >= pendingPostCount) {
                    span.setBackgroundColor(0x40FF0015)
                } else {
                    span.setBackgroundColor(null)
                }
            }
            // Only the loop sets total. It is always MAX_LENGTH minus the weighted length, and
            // goes negative when over the limit.
            return total
        }

    // ── Attachment state ─────────────────────────────────────────────────────

    private var draftMessage: Message? = null
    private var pendingBitmap: Bitmap? = null
    private var imagePath: String? = null
    private var cameraPath: String? = null
    private var cameraUri: Uri? = null
    private var selectedGiphyMedia: Media? = null
    private var structurable: Structurable? = null

    private var videoDomain: VideoDomain? = null

    private var draftSaved = false

    // ── Internal ─────────────────────────────────────────────────────────────

    private var isTextReset = false
    private var initialString: String? = null
    var attachmentCount = 0
    var cursorPosition = 0

    // Editor offset past which image spans no longer fit into the character limit.
    private var pendingPostCount = 0
    var giphySearchOpen = false

    private var isImageInsertPending = false

    /**
     * True while an image insert is pending, so text changes during that insert can be ignored.
     */
    fun isTextChangeSuppressed(): Boolean = isImageInsertPending

    private var messageSubscription: Subscription? = null
    private var progressDialog: ProgressDialog? = null
    private var activeDialog: AlertDialog? = null
    private var autoCompleteAdapter: BifurcatedAutoCompleteAdapter? = null
    private var priceAdapter: BifurcatedAutoCompleteAdapter? = null
    private lateinit var presenter: ComposePresenter
    private var isSymbolFeedOpen = false
    private var digitsFilter: DecimalDigitsInputFilter? = null
    private var selectedTicker: SearchSectionTickerDT0? = null

    private var isMultipleMediaEnabled = false
    private var isEditing = false

    var animateThread: Boolean = false

    var hasPrefillText = false

    private enum class SelectedImage { NONE, IMAGE, GIPHY }


    /**
     * A file path replaces any held bitmap as the image source.
     */
    override fun onImageSelected(path: String) {
        pendingBitmap = null
        selectedImage = SelectedImage.IMAGE
        imagePath = path
        updateAttachmentViews()
    }

    fun postOptimisticMessage(
        optimisticId: String, type: Int, originalMessage: Message?, message: String?,
        imagePath: String?, sentiment: Int, image: Bitmap?, id: String?,
        giphyPost: GiphyPost?, multipleMediaList: List<*>?, symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation?
    ) {
        Timber.tag("OptimisticMessages")
            .i("postOptimisticMessage called in ComposFragment with optimisticId : %s", optimisticId)
        // Prefers the text built from the editor. It falls back to the passed message, then to an
        // empty string.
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
        // At most four attachments. At four or more, this call does nothing.
        if (presenter.attachments.size < 4) {
            // On API 32 and below, storage read permission is requested first and this call
            // returns without opening the gallery. Newer versions open it directly.
            if (Build.VERSION.SDK_INT <= 32) {
                galleryPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                return
            }
            openGallery()
        }
    }

    override fun launchCamera() {
        // Cleared up front so a failed or aborted launch never leaves an earlier capture's path
        // for onActivityResult.
        cameraPath = null
        cameraUri = null

        try {
            val activity = activity ?: return

            // Without camera permission, camera and both storage permissions are requested under
            // request code 2, and this call does not open the camera.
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
                PhotoCameraUtil.accessCamera(ctx)
            }

        } catch (e: Exception) {
            Timber.tag("ComposeFragment").e("takePhoto " + e.message)
            generalUtilsV2.logException(e)
        }
    }

    /**
     * Kept so onActivityResult can pass the capture's uri and path to addMedia.
     */
    override fun startCameraIntent(intent: Intent, cameraPath: String?, uri: Uri?) {
        this.cameraPath = cameraPath
        cameraUri = uri
        startActivityForResult(intent, PhotoCameraUtil.Image_Capture_Code)
    }

    private val galleryPermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComposeMessageBinding =
        FragmentComposeMessageBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeFeatureFlags(savedInstanceState)
        composeViewModel.initialize()
    }

    fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Updates the Post button's enabled state from the body length and the
     * selected attachment.
     */
    fun updatePostButtonState(precomputedRemaining: Int? = null) {
        val text = binding.messageEdit.text.toString()
        // An empty body blocks posting only when no attachment is selected and getMaxChars() is
        // not 0.
        val emptyBodyNoAttachment =
            text.isEmpty() && selectedImage == SelectedImage.NONE && getMaxChars() != 0
        // An empty body counts as nothing remaining over the limit; otherwise reuse
        // the caller's count if provided, else compute it fresh.
        val remaining = when {
            text.isEmpty() -> 0
            else -> precomputedRemaining ?: remainingCharCount
        }
        // Exactly zero remaining still allows posting; only a negative count disables the button.
        val overLimit = remaining < 0
        val shouldEnable = !emptyBodyNoAttachment && !overLimit
        setPostButtonEnabled(shouldEnable)
    }

    /**
     * Sets both upload buttons, the previews and the presenter's quote and giphy post from
     * selectedImage. Without a context no view changes, but the Post button state is still
     * refreshed.
     */
    fun updateAttachmentViews() {
        val ctx = context
        if (ctx != null) {
            binding.apply {
                when (selectedImage) {
                    SelectedImage.NONE -> {
                        setAvatarBorderColor(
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

                        setAvatarBorderColor(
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

                        imageAttachment.controller = null
                        giphyAttachment.clearMedia()

                        hide(imageAttachment)
                        hide(giphyAttachment)
                        hide(closeButtonImage)
                        hide(closeButtonGiphy)
                        // NONE clears the presenter's quote and giphy post as well as the
                        // previews.
                        pendingBitmap = null
                        presenter.setQuote(null)
                        presenter.setGiphyPost(null)
                    }

                    SelectedImage.IMAGE -> {
                        setAvatarBorderColor(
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

                        setAvatarBorderColor(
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
                        hide(giphyAttachment)

                        show(imageAttachment)
                        // imagePath is a local file path, so it is loaded through a file scheme
                        // uri.
                        val controller = Fresco.newDraweeControllerBuilder()
                            .setUri("file://$imagePath")
                            .setAutoPlayAnimations(true).build()
                        imageAttachment.controller = controller


                        show(closeButtonImage)
                        makeInvisible(closeButtonGiphy)
                        // The image path becomes the presenter's quote, and any giphy post is
                        // dropped.
                        presenter.setQuote(imagePath)
                        presenter.setGiphyPost(null)
                    }

                    SelectedImage.GIPHY -> {
                        // Without selected media, the GIPHY state leaves every view untouched and
                        // only the button refresh below runs.
                        val media = selectedGiphyMedia ?: return@apply
                        setAvatarBorderColor(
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

                        setAvatarBorderColor(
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

                        show(giphyAttachment)
                        hide(imageAttachment)

                        val post = GiphyPost()
                        giphyAttachment.setMediaWithId(media.id, RenditionType.original, null) { result, e ->
                            onGiphyMediaLoaded(post, this@ComposeFragmentV2, media, this, result, e)
                        }
                    }
                }
            }
        }
        // Runs after every attachment change, so adding or removing an attachment can enable or
        // disable posting.
        updatePostButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A gallery pick adds its uri with no camera path. A missing intent or uri adds nothing.
        if (requestCode == PhotoCameraUtil.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val galleryPath = PhotoCameraUtil.getPathFromCameraData(data.data, activity)
                val selectedUri = data.data
                Timber.tag("ComposeFragment").d("Gallery Image Path : %s", galleryPath)
                Timber.tag("ComposeFragment").d("Camera RESULT_LOAD_IMAGE image Path : %s", selectedUri)
                generalUtilsV2.logEvent("ComposeFragment_photo")
                if (selectedUri != null) {
                    composeViewModel.addMedia(listOf(selectedUri), null)
                    return
                }
            }
        } else {
            // This branch also catches a cancelled gallery pick. Anything other than a successful
            // capture is logged and dropped.
            if (requestCode != PhotoCameraUtil.Image_Capture_Code || resultCode != Activity.RESULT_OK) {
                Timber.tag("ComposeFragment").e("Error in loading camera image")
                return
            }
            // A capture is added only when both the path and the uri from startCameraIntent are
            // still set.
            if (cameraPath != null) {
                generalUtilsV2.logEvent("ComposeFragment_camera")
                Timber.tag("ComposeFragment").d("Camera Image_Capture_Code image Path : %s", cameraPath)
                val uri = cameraUri
                if (uri != null) {
                    generalUtilsV2.logEvent("ComposeFragment_camera")
                    composeViewModel.addMedia(listOf(uri), cameraPath)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTextReset = false
        // Restores the camera path, the draft message and the initial text after recreation. The
        // draft is marked unsaved again.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath")
            val messageJson = savedInstanceState.getString("message")
            // Gson returns null for a null string, so a missing draft leaves draftMessage null.
            draftMessage = Gson().fromJson(messageJson, Message::class.java)
            draftSaved = false
            initialString = savedInstanceState.getString("initialString")
        }
        // Held weakly so the camera helper does not keep this fragment alive.
        PhotoCameraUtil.setPhotoCameraInterface(WeakReference(this))
        // Runs on every creation, including recreation.
        pricePredictionViewModel.initialize()
    }

    override fun onDestroyView() {
        // Dialogs, the subscription and the adapters are released here so none outlive the view.
        activeDialog?.dismiss()
        activeDialog = null
        messageSubscription?.unsubscribe()
        // presenter is lateinit and may never have been set if the view goes away early.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        progressDialog = null
        autoCompleteAdapter?.release()
        autoCompleteAdapter = null
        priceAdapter?.release()
        priceAdapter = null
        multipleMediaAdapter?.release()
        binding.messageEdit.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Only hiding acts; showing again does not reopen the keyboard.
            hideKeyboard()
        }
    }
}
