package org.pelnenex.android.activity.linkshort.service

import org.pelnenex.android.activity.common.model.GenericApiResponse
import org.pelnenex.android.activity.linkshort.model.LinkCLickedModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service interface for link shortening API
 * Uses a separate base URL configuration for the link shortening service
 */
interface LinkShorteningApiService {
    /**
     * Retrofit URL-encodes shortId into the path, and the suspend call throws HttpException on a
     * non-2xx response.
     */
    @POST("click/{id}")
    suspend fun postShortLinkClicked(
        @Path("id") shortId: String,
        @Body linkCLickedModel: LinkCLickedModel
    ): GenericApiResponse
}
