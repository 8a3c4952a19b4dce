/*
 * Holds a symbol stream reply as plain public fields read from JSON: the symbol, its messages, a
 * cursor, an event, a response, an announcement and a list of errors.
 */
package org.pelnenex.android.activity.model.symbol;

import java.util.ArrayList;
import java.util.List;

import org.pelnenex.android.activity.model.Announcement;
import org.pelnenex.android.activity.model.Cursor;
import org.pelnenex.android.activity.model.ErrorMessage;
import org.pelnenex.android.activity.model.Event;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.Response;

public class SymbolStreamResponse {

    public Symbol symbol;
    public ArrayList<Message> messages;
    public Cursor cursor;
    public Event event;
    public Response response;
    public Announcement announcement;
    public List<ErrorMessage> errors;
}
