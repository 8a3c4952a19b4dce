/*
 * Response to a profile update that carries a status, the resulting user and any errors.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class UpdateProfileResponse {
    public Response response;
    public User user;
    public List<ErrorMessage> errors;
}
