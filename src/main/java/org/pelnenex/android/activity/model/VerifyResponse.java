/*
 * Verify reply that carries an untyped response value and the returned User.
 */
package org.pelnenex.android.activity.model;

public class VerifyResponse {
    public Object response;
    public User user;
}
