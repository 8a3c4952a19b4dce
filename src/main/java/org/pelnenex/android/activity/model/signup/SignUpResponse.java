/*
 * Sign-up reply read by Gson: a token, the user, the shared Response block and an errors map from
 * each key to its list of messages.
 */
package org.pelnenex.android.activity.model.signup;

import java.util.HashMap;
import java.util.List;

import org.pelnenex.android.activity.model.Response;
import org.pelnenex.android.activity.model.User;

/**
 * Model for Response for Sign Up
 */
public class SignUpResponse
{
    public String token;

    public User user;

    public Response response;

    public HashMap<String, List<String>> errors;

}
