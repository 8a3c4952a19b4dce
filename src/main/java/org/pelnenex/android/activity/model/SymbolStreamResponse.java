/*
 * Symbol stream response: the symbol, its messages, any announcement and event, errors and a
 * paging cursor.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;
import java.util.List;

public class SymbolStreamResponse {
    public Symbol symbol;
    public List<ErrorMessage> errors;
    public Response response;
    public Announcement announcement;
    public ArrayList<Message> messages;
    public Event event;
    public Cursor cursor;
}
