package org.pelnenex.android.activity.model;

/**
 * new password request
 */
public class NewPasswordRequest {

    /**
     * Sent as the only key, password.
     */
    public String password;

}
