/*
 * Declares two Retrofit endpoints that change the user's profile. Both emit an
 * UpdateProfileResponse through an RxJava Observable: one posts a serialized request body, and the
 * other uploads an avatar as a multipart form.
 */
package org.pelnenex.android.activity.network.interfaces;

import okhttp3.MultipartBody;

import org.pelnenex.android.activity.model.UpdateProfileRequest;
import org.pelnenex.android.activity.model.UpdateProfileResponse;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface AccountInterfaceLegacy {

    @POST("account/update.json")
    Observable<UpdateProfileResponse> updateProfile(@Body UpdateProfileRequest updateProfileRequest);


    @Multipart
    @POST("account/update_avatar.json")
    Observable<UpdateProfileResponse> updateAvatar(@Part MultipartBody.Part file);

}
