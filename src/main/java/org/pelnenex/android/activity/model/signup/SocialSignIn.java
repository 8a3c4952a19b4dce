/*
 * Holds a Twitter and a Facebook login under the keys twitter_connection and facebook_connection;
 * Gson leaves either null when its key is absent.
 */
package org.pelnenex.android.activity.model.signup;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.model.FacebookLogin;
import org.pelnenex.android.activity.model.TwitterLogin;

/**
 * Social Sign In
 */
public class SocialSignIn
{
    @SerializedName("twitter_connection")
    public TwitterLogin twitterLogin;

    @SerializedName("facebook_connection")
    public FacebookLogin facebookLogin;
}
