/*
 * Holds a batch of Message objects with a Cursor; the Response field is package-private and not
 * visible outside this package.
 */
package org.pelnenex.android.activity.model.lists;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.Cursor;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.Response;

public class ListMessagesResponse {
    public ArrayList<Message> messages;
    public Cursor cursor;
    Response response;
}
