/*
 * A page of direct conversations, with status and cursor.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class GetConversationsResponse {
    public Response response;
    public Cursor cursor;
    public List<DirectConversation> conversations;
}
