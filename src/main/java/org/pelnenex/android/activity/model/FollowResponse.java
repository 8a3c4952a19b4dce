/*
 * Follow-list response holding a status, a cursor, an array of result strings and user profiles.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class FollowResponse {
    public Response response;
    public Cursor cursor;
    public String[] results;
    public ArrayList<UserProfile> users;

    /**
     * Parses a JSON array of strings with a new Gson instance each call; malformed JSON throws
     * JsonSyntaxException.
     */
    public static String[] create(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, String[].class);
    }
}
