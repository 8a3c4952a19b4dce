/*
 * Defines the states the compose screen reports for media: upload results carrying a list or a
 * throwable, delete success or failure, and a locally held upload response that may be null.
 */
package org.pelnenex.android.activity.compose.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.ui.fragment.Compose.domain.MediaUploadResponseDTO

sealed class ComposeMediaUIState : UIState {

    /**
     * The list is typed as List<*>, so consumers must check or cast each element before using it.
     */
    data class MediaUploadResponse(val mediaList: List<*>) : ComposeMediaUIState()
    data class MediaUploadFailed(val throwable: Throwable) : ComposeMediaUIState()

    data class MediaDeleteSuccess(private val mediaId: Long) : ComposeMediaUIState()
    object MediaDeleteFailed : ComposeMediaUIState()

    data class MediaUploadLocalUIState(val mediaUploadResponse: MediaUploadResponseDTO?) : ComposeMediaUIState()

}
