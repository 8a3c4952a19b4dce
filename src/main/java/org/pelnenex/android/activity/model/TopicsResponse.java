/*
 * Same shape as a stream page: a status, a message array and a cursor.
 */
package org.pelnenex.android.activity.model;

public class TopicsResponse {
    public Response response;
    public Message[] messages;

    public Cursor cursor;

}
