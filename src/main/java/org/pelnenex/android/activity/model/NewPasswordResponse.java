/*
 * Reply to a password change: status, an updated flag and a replacement token string.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

/**
 * new password response
 */
public class NewPasswordResponse {

    public Response response;

    public boolean updated;

    @SerializedName("updated_token")
    public String updatedToken;
}
