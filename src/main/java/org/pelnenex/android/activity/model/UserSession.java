/*
 * Login credentials body; login and password default to empty strings and homeCountry to null.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class UserSession {
    public String login = "";
    public String password = "";
    @SerializedName("home_country")
    public String homeCountry = null;
}
