/*
 * One featured highlight whose fields keep the raw snake_case JSON key names. Messages are kept as
 * untyped objects, counts arrive as strings, and images maps string keys to string values.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;
import java.util.HashMap;

import org.pelnenex.android.activity.model.lists.ListUser;

public class FeaturedHighlightsItem {
    public int id;
    public String title;
    public String description;
    public String created_at;
    public String message_count;
    public ArrayList<Object> messages;
    public boolean featured;
    public HashMap<String, String> images;
    public boolean published;
    public String image_gravity;
    public ArrayList<Integer> featuring_user_ids;
    public ListUser user;
    public String liked_count;
    public String messages_updated_at;
}
