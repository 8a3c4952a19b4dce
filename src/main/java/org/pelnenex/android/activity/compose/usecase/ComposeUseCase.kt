/*
 * Declares the suspend operations behind the compose screen. Clipboard data, Giphy media and URIs
 * are turned into lists of media domain objects, and those lists are then uploaded, reordered or
 * deleted. The contract also covers checking the character limit, sending the message, clearing
 * media and resetting state. Every method suspends, so callers must invoke them from a coroutine.
 */
package org.pelnenex.android.activity.compose.usecase

import android.content.ClipData
import android.net.Uri
import com.giphy.sdk.core.models.Media
import org.pelnenex.android.activity.compose.model.ComposeAutoCompleteFeatureFlags
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain

interface ComposeUseCase {
    suspend fun pasteClipData(clipData: ClipData): List<ComposeMultipleMediaDomain>
    suspend fun attachGiphyMedia(giphyMedia: Media): List<ComposeMultipleMediaDomain>
    suspend fun prepareCompose(): Int
    suspend fun cancelUpload(): String
    /**
     * The result is typed Any?, so callers must check its runtime type and handle null.
     */
    suspend fun attachUris(uriList: List<Uri>?, cameraPath: String?): Any?
    suspend fun uploadMedia(mediaList: List<ComposeMultipleMediaDomain>): Any
    suspend fun reorderMedia(composeMediaList: List<ComposeMultipleMediaDomain>, selectedPosition: Int): Any
    suspend fun deleteMedia(mediaId: Long): Any

    suspend fun checkCharLimit(remainingCharCount: Int, maxCharLimit: Int): Boolean
    suspend fun sendMessage(message: String?)

    suspend fun clearMedia()

    /**
     * Resetting returns the autocomplete feature flags for the caller to apply to the fresh state.
     */
    suspend fun resetState(): ComposeAutoCompleteFeatureFlags
}
