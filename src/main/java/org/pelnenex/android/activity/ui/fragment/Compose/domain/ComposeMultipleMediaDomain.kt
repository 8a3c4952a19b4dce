package org.pelnenex.android.activity.ui.fragment.Compose.domain

import android.net.Uri
import com.giphy.sdk.core.models.Media
import java.util.UUID
import org.pelnenex.android.activity.common.model.MediaDimen
import org.pelnenex.android.activity.symbol.feed.model.MediaEntity
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes

/**
 * Equality and hashCode include the mutable uploadStatus and uploadedMediaId, so changing either
 * after using an instance as a map key or set element makes it unfindable.
 */
data class ComposeMultipleMediaDomain(
    val mediaType: MediaTypes,
    val mediaUri: Uri?,
    val imageFilePath: String? = null,
    val giphyProviderId: String?,
    val giphyMedia: Media?,
    val mediaDimen: MediaDimen?,
    val isCameraImage: Boolean = false,
    val uploadRequestId: UUID, // Unique request ID for upload tracking
    var uploadStatus: UploadStatus = UploadStatus.UPLOADING, // Initial state
    var uploadedMediaId: Long? = null, // Server media ID after successful upload
    val errorMessage: String? = null, // Error message if upload failed
    val mediaEntity: MediaEntity? = null
)
