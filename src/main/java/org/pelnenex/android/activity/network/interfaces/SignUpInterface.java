/*
 * Declares Retrofit calls for account creation: social sign-in, native registration, and
 * availability checks for a username or an email.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.SignInResponse;
import org.pelnenex.android.activity.model.SignUpRequest;
import org.pelnenex.android.activity.model.SignUpResponse;
import org.pelnenex.android.activity.model.SocialSignIn;
import org.pelnenex.android.activity.model.UserNameResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SignUpInterface {
    String NATIVE_REGISTER = "auth/native_register";
    String USERNAME_AVAILABLE = "auth/username_available.json";
    String EMAIL_AVAILABLE = "auth/email_available.json";

    /**
     * Twitter and Facebook sign-in both post a SocialSignIn body to the native login path, so all
     * three sign-in calls reach the same endpoint.
     */
    @POST(LoginInterface.NATIVE_LOGIN)
    Call<SignInResponse> postTwitterSignIn(@Body SocialSignIn body);

    @POST(LoginInterface.NATIVE_LOGIN)
    Call<SignInResponse> postFacebookSignIn(@Body SocialSignIn body);

    @POST(NATIVE_REGISTER)
    Call<SignUpResponse> postNativeSignUp(@Body SignUpRequest request);

    /**
     * The username and email checks share the UserNameResponse type and differ only in path and
     * query name.
     */
    @GET(USERNAME_AVAILABLE)
    Call<UserNameResponse> getUsernameAvailable(@Query("username") String username);

    @GET(EMAIL_AVAILABLE)
    Call<UserNameResponse> getEmailAvailable(@Query("email") String email);
}
