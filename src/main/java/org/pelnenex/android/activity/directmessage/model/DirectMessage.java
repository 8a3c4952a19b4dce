/*
 * Plain data holder for one direct message as Gson maps it. @SerializedName binds the snake_case
 * JSON keys created_at and recipient_user to the camelCase fields.
 */
package org.pelnenex.android.activity.directmessage.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.model.UserProfile;

@Keep
public class DirectMessage {

    @SerializedName("created_at")
    public String createdAt;
    public Integer id;
    public String body;
    @SerializedName("recipient_user")
    public UserProfile recipientUser;
    public UserProfile user;
}
