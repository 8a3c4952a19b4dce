/*
 * Sign-up result: token and user, plus errors mapping each key to its list of messages.
 */
package org.pelnenex.android.activity.model;

import java.util.HashMap;
import java.util.List;

public class SignUpResponse {
    public Response response;
    public String token;
    public User user;
    public HashMap<String, List<String>> errors;
}
