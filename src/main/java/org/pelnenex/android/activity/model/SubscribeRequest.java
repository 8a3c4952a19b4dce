/*
 * Request body whose only field, set by the constructor, is sent as "user_subscriber_id".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequest {

    @SerializedName("user_subscriber_id")
    public String userId;

    public SubscribeRequest(String userId) {
        this.userId = userId;
    }

}
