/*
 * Request body for sending a direct message to a recipient; the empty constructor lets the object
 * be built field by field.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class DirectMessageRequest {
    @SerializedName("recipient_user")
    public String recipientUser;
    public String body;

    public DirectMessageRequest() {
    }

    public DirectMessageRequest(String recipientUser, String body) {
        this.recipientUser = recipientUser;
        this.body = body;
    }
}
