package org.pelnenex.android.activity.model;

/**
 * set password request
 */
public class SetPasswordRequest {

    public String password;

    /**
     * Sent under the key t, alongside password.
     */
    public String t;

}
