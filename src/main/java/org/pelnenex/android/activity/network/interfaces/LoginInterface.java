/*
 * Declares the Retrofit POST that sends login credentials as the request body; SignUpInterface
 * reuses this path for social sign-in.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.Credentials;
import org.pelnenex.android.activity.model.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginInterface {
    String NATIVE_LOGIN = "auth/native_login.json";

    @POST(NATIVE_LOGIN)
    Call<SignInResponse> postNativeSignIn(@Body Credentials credentials);
}
