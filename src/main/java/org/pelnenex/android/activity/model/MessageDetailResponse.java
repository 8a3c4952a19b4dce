package org.pelnenex.android.activity.model;

/**
 * States the structure of a message for deserialization using GSON
 */
public class MessageDetailResponse {

    /**
     * Null when the payload has no message key.
     */
    public Message message;
    public Response response;

}
