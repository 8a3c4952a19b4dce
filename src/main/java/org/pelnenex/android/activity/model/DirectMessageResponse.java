/*
 * Reply to sending a direct message: a list of errors, a status, and the sent message read from
 * the direct_message key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.pelnenex.android.activity.directmessage.model.DirectMessageV2;

public class DirectMessageResponse {
    public List<ErrorMessage> errors;
    public Response response;
    @SerializedName("direct_message")
    public DirectMessageV2 sentMessage;
}
