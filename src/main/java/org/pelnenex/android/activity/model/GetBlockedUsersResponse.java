/*
 * A page of blocked user profiles, with status and cursor.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class GetBlockedUsersResponse {
    public Response response;
    public Cursor cursor;
    public List<UserProfile> users;
}
