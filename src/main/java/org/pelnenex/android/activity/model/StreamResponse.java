/*
 * Stream page: a status, an array of messages and the paging cursor.
 */
package org.pelnenex.android.activity.model;

public class StreamResponse {
    public Response response;
    public Message[] messages;

    public Cursor cursor;

}
