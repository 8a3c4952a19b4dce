/*
 * Wraps ListItem entries from the lists key together with their Pagination data.
 */
package org.pelnenex.android.activity.model.lists;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.Pagination;

public class TrendingListResponse {
    public ArrayList<ListItem> lists;
    public Pagination pagination;
}
