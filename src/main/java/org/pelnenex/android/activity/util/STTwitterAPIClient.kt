/*
 * Holds a Twitter session and, on each getUsersService call, builds a Retrofit service on
 * Twitter's REST base, with Gson parsing replies into the SDK's User model.
 */
package org.pelnenex.android.activity.util

import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.User
import okhttp3.OkHttpClient
import org.pelnenex.android.activity.network.ApiStandInInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Twitter REST client TwitterUtil builds for a signed-in Twitter session, to look up the
 * account it links.
 */
class STTwitterAPIClient(val session: TwitterSession) {

    interface UsersService {
        @GET("users/show.json")
        fun show(@Query("user_id") userId: Long): Call<User>
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so keeping the returned service
     * avoids rebuilding them; every request passes through ApiStandInInterceptor.
     */
    fun getUsersService(): UsersService = Retrofit.Builder()
        .baseUrl("https://api.twitter.com/1.1/")
        .client(OkHttpClient.Builder().addInterceptor(ApiStandInInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UsersService::class.java)
}
