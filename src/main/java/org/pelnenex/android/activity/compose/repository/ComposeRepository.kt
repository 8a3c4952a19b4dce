/*
 * Declares the suspend contract that compose code uses to keep one message draft, read two boolean
 * feature checks, and upload or delete media through typed responses.
 */
package org.pelnenex.android.activity.compose.repository

import okhttp3.MultipartBody
import org.pelnenex.android.activity.ui.fragment.Compose.domain.DeleteMediaDTO
import org.pelnenex.android.activity.ui.fragment.Compose.domain.MediaUploadResponseDTO

interface ComposeRepository {
    suspend fun saveMessageDraft(message: String)
    suspend fun clearMessageDraft()
    /**
     * Nullable result, so callers must handle the no-draft case.
     */
    suspend fun getMessageDraft(): String?
    suspend fun isSaveMessageLocallyEnabled(): Boolean
    suspend fun isIncreasedCharacterCountEnabled(): Boolean
    suspend fun deleteMedia(mediaId: Long): DeleteMediaDTO
    suspend fun uploadMedia(media: List<MultipartBody.Part>): MediaUploadResponseDTO
}
