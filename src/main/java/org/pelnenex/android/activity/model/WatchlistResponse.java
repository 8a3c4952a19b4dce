/*
 * Response that wraps one Watchlist with its status.
 */
package org.pelnenex.android.activity.model;

public class WatchlistResponse {
    public Response response;
    public Watchlist watchlist;
}
