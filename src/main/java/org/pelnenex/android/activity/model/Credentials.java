/*
 * Holds a user session. The constructor creates an empty UserSession, so a new instance never
 * starts with a null session.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Credentials {
    @SerializedName("user_session")
    public UserSession userSession;

    public Credentials() {
        userSession = new UserSession();
    }
}
