package org.pelnenex.android.activity.compose.usecase

import android.content.ClipData
import android.net.Uri
import com.giphy.sdk.core.models.Media

interface ComposeUseCase {
    suspend fun pasteClipData(clipData: ClipData?)
    suspend fun attachGiphyMedia(giphyMedia: Media?)
    suspend fun prepareCompose()
    suspend fun cancelUpload()
    suspend fun attachUris(uriList: List<Uri?>, cameraPath: String)
    suspend fun uploadMedia(mediaList: List<Uri?>)
    /**
     * Both the list and its entries may be null, and selectedPosition is a position in that list.
     */
    suspend fun reorderMedia(composeMediaList: List<ComposeMediaUI?>?, selectedPosition: Int)
    suspend fun deleteMedia(mediaId: Long)

    /**
     * Returns a Boolean from the remaining count and the maximum limit.
     */
    suspend fun checkCharLimit(remainingCharCount: Int, maxCharLimit: Int): Boolean
    suspend fun sendMessage(message: String)

    suspend fun clearMedia()

    suspend fun resetState()
}
