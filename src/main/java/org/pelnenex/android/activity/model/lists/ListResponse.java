/*
 * Wraps the ListItem array read from the lists key.
 */
package org.pelnenex.android.activity.model.lists;

import java.util.ArrayList;

public class ListResponse {
    public ArrayList<ListItem> lists;
}
