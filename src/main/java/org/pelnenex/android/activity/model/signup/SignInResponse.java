package org.pelnenex.android.activity.model.signup;

import org.pelnenex.android.activity.model.User;

import org.pelnenex.android.activity.model.Response;

/**
 * Sign In Response
 */
public class SignInResponse
{
    public User user;

    public String token;

    public String error;

    /**
     * The answer's response block, the app's Response model as in SignUpResponse.
     */
    public Response response;

}
