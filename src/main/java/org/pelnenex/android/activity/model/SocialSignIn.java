/*
 * Pairs the two social connection objects read from the facebook_connection and twitter_connection
 * keys; either is null when its key is absent.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class SocialSignIn {
    @SerializedName("facebook_connection")
    public FacebookLogin facebookLogin;
    @SerializedName("twitter_connection")
    public TwitterLogin twitterLogin;
}
