/*
 * Retrofit endpoints for advanced search, each returned as an RxJava Observable. One streams
 * messages for a user and stock pair, and the other fetches per-symbol counts for a user and
 * stock.
 */
package org.pelnenex.android.activity.network.interfaces;

import org.pelnenex.android.activity.model.Search.SearchMessageResponse;
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AdvancedSearchInterface {

    /**
     * user and stock are placed in the URL path. limit, period and max go in the query string and
     * are passed through as Strings. Retrofit leaves a null query value out of the URL.
     */
    @GET("search/advanced/user/{user}/stock/{stock}/stream.json")
    Observable<SearchMessageResponse> getSearchMessages(@Path("user") String user,
                                                        @Path("stock") String stock,
                                                        @Query("limit") String limit,
                                                        @Query("period") String period,
                                                        @Query("max") String max);

    /**
     * Here user and stock travel as query parameters rather than path segments.
     */
    @GET("search/advanced/symbol_counts/user.json")
    Observable<SearchSymbolCountsResponse> getSymbolSearchCounts(@Query("user") String user,
                                                                 @Query("stock") String stock);

}
