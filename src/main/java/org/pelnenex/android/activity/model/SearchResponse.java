/*
 * Search reply: a status plus the list of matching results.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

/**
 * Search Response class
 */
public class SearchResponse {

    public Response response;
    public ArrayList<SearchResult> results;

}
