/*
 * Keeps up to five search results, newest first, and moves a repeated result to the front instead
 * of adding it again. addToHistory uses find to spot a repeat by type and id, and count decides
 * whether the oldest entry must be dropped.
 */
package org.pelnenex.android.activity.model.Search;

import com.google.gson.annotations.Expose;

import java.util.LinkedList;
import java.util.ListIterator;

import org.pelnenex.android.activity.model.SearchResult;

public class SearchHistory
{
    public LinkedList<SearchResult> history = new LinkedList<>();
    @Expose(serialize = false, deserialize = false)
    private static final int HISTORY_LIMIT = 5;
    /**
     * Counts the new results added so far, stopping at HISTORY_LIMIT. It is kept apart from
     * history.size().
     */
    private int count = 0;

    public void addToHistory(SearchResult searchResult) {
        SearchResult found = find(searchResult);
        if(found!=null)
        {
            history.remove(found);
            history.add(0, found);
        }else{
            // For a sixth new result, count is already 5, so the last (oldest) entry is removed
            // before the new one goes in front.
            if(this.count == HISTORY_LIMIT)
            {
                history.removeLast();
            }else
            {
                this.count++;
            }
            history.add(0, searchResult);
        }
    }

    public SearchResult find(SearchResult search) {
        for (SearchResult sr : history) {
            // The type and id of search must be non-null, since equals is called on them.
            if (search.type.equals(sr.type)
                    && search.id.equals(sr.id)) {
                return sr;
            }
        }
        return null;
    }

    public ListIterator<SearchResult> getHistoryItem() {
        return history.listIterator();
    }
}
