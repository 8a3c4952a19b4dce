/*
 * Sign-in result holding a token, the user and an error message.
 */
package org.pelnenex.android.activity.model;

public class SignInResponse {
    public retrofit2.Response response;
    public String token;
    public User user;
    public String error;
}
