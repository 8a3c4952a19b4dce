/*
 * Result of posting a message: a status, the created message and any errors.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

/**
 * post message response
 */
public class PostMessageResponse {

    public List<ErrorMessage> errors;

    public Response response;

    public Message message;

}
