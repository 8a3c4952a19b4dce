package org.pelnenex.android.activity.model.signup;

import org.pelnenex.android.activity.model.User;

import retrofit2.Response;

/**
 * Sign In Response
 */
public class SignInResponse
{
    public User user;

    public String token;

    public String error;

    /**
     * This is retrofit2's Response, unlike the app's own Response model in SignUpResponse.
     */
    public Response response;

}
