/*
 * Turns compose-screen actions into repository and network calls. It builds media items from URIs,
 * clipboard data and Giphy picks, each with a fresh random upload request id, and uploads each
 * item as its own multipart request. It also deletes uploaded media and sets the character limit
 * from a repository flag and the "long_messages" entitlement. Draft saving and clearing depend on
 * messageDraftEnabled, which stays false until isMessageDraftFeatureEnabled runs; cancelUpload is
 * the only shown method that calls it. Network failures come back as ComposeMediaUIState values
 * instead of being thrown.
 */
package org.pelnenex.android.activity.compose.usecase

import javax.inject.Inject
import android.content.ClipData
import android.net.Uri

import com.giphy.sdk.core.models.Media
import com.google.gson.Gson

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.MediaUtility
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.compose.model.ComposeAutoCompleteFeatureFlags
import org.pelnenex.android.activity.compose.repository.ComposeRepository
import org.pelnenex.android.activity.compose.uistate.ComposeMediaUIState
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.network.v2.model.STApiErrorResponse
import org.pelnenex.android.activity.symbol.feed.model.FullScreenMediaDomain
import org.pelnenex.android.activity.symbol.feed.model.ImageDimen
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

internal class ComposeUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val composeRepository: ComposeRepository,
    private val displaySettingsRepository: DisplaySettingsRepository,
    private val entitlementsManager: EntitlementsManager,
    private val mediaUtility: MediaUtility,
    private val generalUtilsV2: GeneralUtilsV2,
) : ComposeUseCase {

    /**
     * Cached result of composeRepository.isSaveMessageLocallyEnabled. sendMessage and clearMedia
     * read it without refreshing it, so they do nothing until isMessageDraftFeatureEnabled or
     * cancelUpload has run on this instance.
     */
    private var messageDraftEnabled = false

    /**
     * The first flag is always true; the second is read from the display setting for logos in
     * posts.
     */
    override suspend fun resetState(): ComposeAutoCompleteFeatureFlags {
        val getShowChannelIconsInPosts = displaySettingsRepository.getShowLogosInPosts()
        return ComposeAutoCompleteFeatureFlags(true, getShowChannelIconsInPosts)
    }

    /**
     * Refreshes messageDraftEnabled from the repository and holds the value until the next call.
     */
    suspend fun isMessageDraftFeatureEnabled() {
        messageDraftEnabled = composeRepository.isSaveMessageLocallyEnabled()
    }

    /**
     * Saves the text as a draft only when the cached flag is set and the text is non-null; an
     * empty string is still saved.
     */
    override suspend fun sendMessage(message: String?) {
        if (messageDraftEnabled && message != null) {
            composeRepository.saveMessageDraft(message)
        }
    }

    /**
     * Clears only the stored message draft, and only when the cached flag is set.
     */
    override suspend fun clearMedia() {
        if (messageDraftEnabled) {
            composeRepository.clearMessageDraft()
        }
    }

    /**
     * Refreshes the flag first, so this call always sees the current setting. It returns the
     * stored draft, or "" when drafts are off or none is stored.
     */
    override suspend fun cancelUpload(): String {
        isMessageDraftFeatureEnabled()
        var messageDraft = ""
        if (messageDraftEnabled) {
            composeRepository.getMessageDraft()?.let { messageDraft = it }
        }
        return messageDraft
    }

    override suspend fun reorderMedia(
        composeMediaList: List<ComposeMultipleMediaDomain>,
        selectedPosition: Int,
    ): Any {
        return try {
            // Only IMAGE and GIF items are kept. With input [IMAGE, other, GIF] the result holds
            // two entries, while selectedPosition is passed through unchanged.
            val mediaList = composeMediaList.filter {
                it.mediaType == MediaTypes.IMAGE || it.mediaType == MediaTypes.GIF
            }.map { composeMultipleMediaDomain ->
                FullScreenMediaDomain(
                    mediaType = composeMultipleMediaDomain.mediaType,
                    imageUrl = composeMultipleMediaDomain.mediaEntity?.large
                        ?: composeMultipleMediaDomain.mediaEntity?.original ?: "",
                    giphyId = composeMultipleMediaDomain.giphyProviderId,
                    mediaDimen = ImageDimen(
                        imageWidth = composeMultipleMediaDomain.mediaDimen?.originalWidth ?: 0,
                        imageHeight = composeMultipleMediaDomain.mediaDimen?.originalHeight ?: 0
                    )
                )
            }
            // Any Throwable from the mapping is logged and turned into FullScreenMediaError
            // instead of propagating.
            FullScreenMediaUIState.FullScreenMediaSuccess(mediaList, selectedPosition)
        } catch (e: Throwable) {
            Timber.tag("ComposeUseCase")
                .e("Exception while getting FullScreenMediaList in Compose: $e")
            FullScreenMediaUIState.FullScreenMediaError
        }
    }

    override suspend fun uploadMedia(mediaList: List<ComposeMultipleMediaDomain>): Any {
        Timber.tag("ComposeUseCase").d("Uploading Media List: %s", mediaList)
        // Items whose upload state is neither a response nor a failure are left out of the result
        val updatedList = mediaList.mapNotNull { composeMultipleMediaDomain ->
            val mediaParts = mutableListOf<MultipartBody.Part>()
            // An image contributes three parts: the file, type "image" and the upload_request_id.
            // If the file can't be resolved it has no parts and fails without a network call.
            if (composeMultipleMediaDomain.mediaType == MediaTypes.IMAGE) {
                val imageFile: File? = resolveImageFile(
                    composeMultipleMediaDomain.mediaUri,
                    composeMultipleMediaDomain.isCameraImage
                )

                imageFile?.let { file ->
                    val imageFileBody = file.asRequestBody("image/png".toMediaTypeOrNull())
                    mediaParts.add(
                        MultipartBody.Part.createFormData(
                            "media[][file]", file.name, imageFileBody
                        )
                    )
                    mediaParts.add(
                        MultipartBody.Part.createFormData(
                            "media[][type]",
                            "image"
                        )
                    )
                }
            } else if (composeMultipleMediaDomain.mediaType == MediaTypes.GIF) {
                // A GIF contributes six parts: type, provider, provider_id, width, height and
                // upload_request_id. Missing ids or dimensions are sent as empty strings, not
                // skipped.
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][type]",
                        composeMultipleMediaDomain.mediaType.value
                    )
                )
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][provider]",
                        "giphy"
                    )
                )
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][provider_id]",
                        composeMultipleMediaDomain.giphyProviderId ?: ""
                    )
                )
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][width]",
                        composeMultipleMediaDomain.mediaDimen?.width?.toString().orEmpty()
                    )
                )
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][height]",
                        composeMultipleMediaDomain.mediaDimen?.height?.toString().orEmpty()
                    )
                )
            }
            // Added for every item that already has other parts, whatever its type, so each request
            // carries the random id that was given to the item when it was attached.
            if (mediaParts.isNotEmpty()) {
                mediaParts.add(
                    MultipartBody.Part.createFormData(
                        "media[][upload_request_id]",
                        composeMultipleMediaDomain.uploadRequestId.toString()
                    )
                )
            }
            // Items are uploaded one after another, each in its own suspending request. Errors
            // thrown inside the block are mapped by toMediaUploadFailedState.
            val result = if (mediaParts.isNotEmpty()) {
                networkStateHandler.doGetData(onError = ::toMediaUploadFailedState) {
                    val uploadResponse = composeRepository
                        .uploadMedia(mediaParts.toList())
                    Timber.tag("ComposeUseCase").d("Upload Media Response: %s", uploadResponse)
                    ComposeMediaUIState.MediaUploadLocalUIState(uploadResponse)
                }
            } else {
                // An item with no parts, such as an image with no file or any other media type, is
                // marked failed here without a request.
                ComposeMediaUIState.MediaUploadFailed(Throwable("Media Upload Failed"))
            }

            when (result) {
                is ComposeMediaUIState.MediaUploadLocalUIState -> {
                    val mediaUploadResponse = result.mediaUploadResponse
                    val uploadMediaDto = mediaUploadResponse?.media
                    // Success needs a non-null response, status 200 in the body and a non-empty
                    // media list. Only the first returned media entity is used. For example,
                    // status 200 with an empty media list still marks the item FAILED.
                    if (mediaUploadResponse != null &&
                        mediaUploadResponse.response?.status == 200 && !uploadMediaDto.isNullOrEmpty()
                    ) {
                        val mediaEntity = uploadMediaDto.first()
                        composeMultipleMediaDomain.copy(
                            uploadStatus = UploadStatus.UPLOADED,
                            uploadedMediaId = mediaEntity.id,
                            mediaEntity = mediaEntity
                        )
                    } else {
                        composeMultipleMediaDomain.copy(
                            uploadStatus = UploadStatus.FAILED,
                            errorMessage = "Media Upload Failed"
                        )
                    }
                }

                is ComposeMediaUIState.MediaUploadFailed -> {
                    // errorMessage can be null when the mapped throwable carries no message.
                    composeMultipleMediaDomain.copy(
                        uploadStatus = UploadStatus.FAILED,
                        errorMessage = result.throwable.message
                    )
                }

                else -> null
            }
        }
        // The returned list keeps the input order but can be shorter than the input.
        return ComposeMediaUIState.MediaUploadResponse(mediaList = updatedList)
    }

    override suspend fun deleteMedia(mediaId: Long): Any {
        // Any thrown error becomes MediaDeleteFailed, and so does any response whose body status
        // isn't 200. The mediaId is echoed back only on success.
        return networkStateHandler.doGetData(::toMediaDeleteFailedState) {
            val response = composeRepository.deleteMedia(mediaId)
            Timber.tag("ComposeUseCase").d("Delete Media Response: %s", response)
            if (response != null && response.response?.status == 200) {
                ComposeMediaUIState.MediaDeleteSuccess(mediaId)
            } else {
                ComposeMediaUIState.MediaDeleteFailed
            }
        }
    }

    override suspend fun checkCharLimit(remainingCharCount: Int, maxCharLimit: Int): Boolean {
        // Returns true only when all of these hold: 50 or fewer characters remain, the limit is
        // exactly 1000, the increased-count flag is on, and the user lacks the entitlement. For
        // example, remaining 30 with max 1000, the flag on and no entitlement gives true. With max
        // 10000 it returns false without touching the repository.
        if (remainingCharCount <= 50 && maxCharLimit == 1000) {
            if (composeRepository.isIncreasedCharacterCountEnabled()) {
                val hasLongMessagesEntitlement = entitlementsManager.hasEntitlement(
                    "long_messages"
                )
                return !hasLongMessagesEntitlement
            }
        }
        return false
    }

    override suspend fun prepareCompose(): Int {
        // The limit is 1000 unless the flag is on and "long_messages" is held, which gives 10000.
        // checkCharLimit compares against the 1000 returned here.
        return if (!composeRepository.isIncreasedCharacterCountEnabled()) {
            1000
        } else {
            val isLongMessageEntitlementEnabled = entitlementsManager.hasEntitlement(
                "long_messages"
            )
            if (isLongMessageEntitlementEnabled) 10000 else 1000
        }
    }

    override suspend fun attachGiphyMedia(giphyMedia: Media): List<ComposeMultipleMediaDomain> {
        // A missing original rendition gives 0 for both sides before the dimensions are computed.
        val selectedImageHeight = giphyMedia.images.original?.height ?: 0
        val selectedImageWidth = giphyMedia.images.original?.width ?: 0
        Timber.tag("ComposeUseCase").d("Selected Giphy Id: %s", giphyMedia.id)
        // Each call makes a new UUID, so picking the same GIF twice gives two items with different
        // upload request ids.
        val composeMultipleMediaDomain = ComposeMultipleMediaDomain(
            mediaType = MediaTypes.GIF,
            mediaUri = null,
            giphyProviderId = giphyMedia.id,
            giphyMedia = giphyMedia,
            mediaDimen = mediaUtility.calculateMediaDimen(
                originalHeight = selectedImageHeight,
                originalWidth = selectedImageWidth
            ),
            uploadRequestId = UUID.randomUUID()
        )
        return listOf(composeMultipleMediaDomain)
    }

    /**
     * Every URI is flagged as a camera image and shares the same cameraPath. As a result,
     * uploadMedia resolves these files through getFileFromUri.
     */
    override suspend fun attachUris(uriList: List<Uri>?, cameraPath: String?): Any? =
        uriList?.map { uri ->
            ComposeMultipleMediaDomain(
                mediaType = MediaTypes.IMAGE,
                mediaUri = uri,
                imageFilePath = cameraPath,
                giphyProviderId = null,
                mediaDimen = mediaUtility.getMediaDimensions(uri),
                isCameraImage = true,
                uploadRequestId = UUID.randomUUID(),
                giphyMedia = null
            )
        }.orElseCompute { null }

    override suspend fun pasteClipData(clipData: ClipData): List<ComposeMultipleMediaDomain> {
        val imageUriList = mutableListOf<ComposeMultipleMediaDomain>()
        for (i in 0 until clipData.itemCount) {
            val item: ClipData.Item = clipData.getItemAt(i)
            // Clip items without a URI, such as plain text, are skipped, so the result can be
            // empty.
            val uri: Uri = item.uri ?: continue
            Timber.tag("ComposeUseCase").d("Selected multi Image: %s", uri)
            // isCameraImage is not passed here, so the constructor's default decides which file
            // resolver uploadMedia uses.
            val composeMultipleMediaDomain = ComposeMultipleMediaDomain(
                mediaType = MediaTypes.IMAGE,
                mediaUri = uri,
                giphyProviderId = null,
                mediaDimen = mediaUtility.getMediaDimensions(uri),
                uploadRequestId = UUID.randomUUID(),
                giphyMedia = null
            )
            imageUriList.add(composeMultipleMediaDomain)
        }
        return imageUriList
    }

    /**
     * Camera images are read through getFileFromUri, all others through getCacheFileFromUri. A
     * null result makes uploadMedia mark the item as failed.
     */
    private fun resolveImageFile(imageUri: Uri?, isCameraImage: Boolean): File? {
        return if (isCameraImage) {
            mediaUtility.getFileFromUri(imageUri)
        } else {
            mediaUtility.getCacheFileFromUri(imageUri)
        }
    }

    private fun toMediaUploadFailedState(throwable: Throwable): UIState {
        // With no message there is nothing to parse, so the original throwable is kept.
        return if (throwable.message.isNullOrEmpty()) {
            ComposeMediaUIState.MediaUploadFailed(throwable)
        } else {
            try {
                // The message is parsed as JSON error data, and the first error's message becomes
                // the new throwable's message. A non-JSON message makes Gson throw; that is
                // logged, reported through logException, and the original throwable is kept.
                val errorResponse =
                    Gson().fromJson(throwable.message, STApiErrorResponse::class.java)
                // An empty or missing errors list yields a throwable with a null message.
                ComposeMediaUIState.MediaUploadFailed(Throwable(errorResponse.errors?.firstOrNull()?.message))
            } catch (exception: Exception) {
                Timber.tag("ComposeUseCase")
                    .e("Exception while parsing STApiErrorResponse: $exception")
                generalUtilsV2.logException(exception)
                ComposeMediaUIState.MediaUploadFailed(throwable)
            }
        }
    }

    /**
     * The throwable is ignored; every delete error maps to the same MediaDeleteFailed state.
     */
    private fun toMediaDeleteFailedState(it: Throwable) = ComposeMediaUIState.MediaDeleteFailed

    companion object
}
