/*
 * A page of muted user profiles, with status and cursor.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

public class GetMutedUsersResponse {
    public Response response;
    public Cursor cursor;
    public ArrayList<UserProfile> users;
}
