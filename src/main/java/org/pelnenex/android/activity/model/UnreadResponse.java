/*
 * Response that carries an unread count alongside the status and any error messages.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class UnreadResponse {
    public int unread;
    public Response response;
    public List<ErrorMessage> errors;
}
