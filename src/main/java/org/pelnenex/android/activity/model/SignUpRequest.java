/*
 * Sign-up form body; text fields start empty and newsletter defaults to "1".
 */
package org.pelnenex.android.activity.model;

public class SignUpRequest {
    public String name;
    public String login;
    public String email;
    public String password;
    public String newsletter;

    public SignUpRequest() {
        name = "";
        login = "";
        email = "";
        password = "";
        newsletter = "1";
    }
}
