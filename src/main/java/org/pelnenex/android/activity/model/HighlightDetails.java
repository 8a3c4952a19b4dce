/*
 * Full highlight record whose fields use the JSON key names. Compared with the featured item, it
 * adds an update time, a typed Message list and self like and reshare flags, while its counts are
 * still strings.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;
import java.util.HashMap;

import org.pelnenex.android.activity.model.lists.ListUser;

public class HighlightDetails {
    public int id;
    public String title;
    public String description;
    public String created_at;
    public String updated_at;
    public ListUser user;
    public String message_count;
    public ArrayList<Message> messages;
    public boolean featured;
    public HashMap<String, String> images;
    public boolean published;
    public String image_gravity;
    public ArrayList<Integer> featuring_user_ids;
    public boolean liked_by_self;
    public String liked_count;
    public String reshared_count;
    public boolean reshared_by_self;
    public String messages_updated_at;
}
