/*
 * Response body holding a list of liked list items.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.lists.ListItem;

public class LikedListResponse {
    public ArrayList<ListItem> likedLists;
}
