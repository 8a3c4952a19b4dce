/*
 * Reply listing social connections with a status. Errors nest under "errors", then under
 * "social_user_id", as a list of strings.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialConnectionsResponse {

    @SerializedName("errors")
    public ErrorsList errorsList;

    public Response response;

    public List<Connection> connections;

    public class ErrorsList {
        @SerializedName("social_user_id")
        public List<String> errors;

    }

}
