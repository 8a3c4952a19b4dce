/*
 * Request body for sign-up. Text fields start empty, newsletter starts at "1", and homeCountry and
 * referralCode stay null unless a caller sets them.
 */
package org.pelnenex.android.activity.model.signup;

import com.google.gson.annotations.SerializedName;

/**
 * Model for sign up user request
 *
 */
public class SignUpRequest
{
    public String name = "";

    public String login = "";

    public String email = "";

    public String password = "";

    public String newsletter = "1";

    @SerializedName("home_country")
    public String homeCountry = null;

    @SerializedName("referral_code")
    public String referralCode = null;

}
