/*
 * Profile page response that carries the user, their messages with a cursor, an optional pinned
 * message, a status and errors.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserProfileResponse {
    public ArrayList<Message> messages;
    public Cursor cursor;
    public Response response;
    public UserProfile user;
    public List<ErrorMessage> errors;

    @SerializedName("pinned_message")
    public Message pinnedMessage;
}
