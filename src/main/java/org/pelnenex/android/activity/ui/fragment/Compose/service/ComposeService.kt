/*
 * Retrofit API for media: three suspend calls each POST a multipart request to "media" and return
 * MediaUploadResponseDTO, and a DELETE removes one uploaded item by its id.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.service

import okhttp3.MultipartBody
import org.pelnenex.android.activity.ui.fragment.Compose.domain.DeleteMediaDTO
import org.pelnenex.android.activity.ui.fragment.Compose.domain.MediaUploadResponseDTO
import org.pelnenex.android.activity.ui.fragment.Compose.domain.MultiMediaDomain
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ComposeService {

    @POST("media")
    @Multipart
    suspend fun uploadMedia(
        @Part("media") media: List<MultiMediaDomain>
    ): MediaUploadResponseDTO

    /**
     * uploadMediaV2 and uploadMediaV3 take prebuilt MultipartBody.Part objects, each of which
     * carries its own part name, unlike uploadMedia's named "media" part.
     */
    @POST("media")
    @Multipart
    suspend fun uploadMediaV2(
        @Part media: List<MultipartBody.Part>
    ): MediaUploadResponseDTO

    @POST("media")
    @Multipart
    suspend fun uploadMediaV3(
        @Part media: List<MultipartBody.Part>
    ): MediaUploadResponseDTO

    /**
     * The id fills the {media_id} path segment.
     */
    @DELETE("media/{media_id}")
    suspend fun deleteMedia(@Path("media_id") mediaId: Long): DeleteMediaDTO
}
