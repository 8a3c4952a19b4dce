/*
 * Wraps one SocialConnection read from the social_connection JSON key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Connection {
    @SerializedName("social_connection")
    public SocialConnection socialConnection;
}
