/*
 * An event together with its messages, a status and a cursor.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

public class EventStream {

    public Response response;
    public Event event;
    public ArrayList<Message> messages;
    public Cursor cursor;
}
