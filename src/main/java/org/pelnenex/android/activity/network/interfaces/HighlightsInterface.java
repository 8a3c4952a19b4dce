/*
 * Retrofit endpoints for highlights: the featured collection, one highlight by id, and an action
 * on one highlight.
 */
package org.pelnenex.android.activity.network.interfaces;

import org.pelnenex.android.activity.model.HighlightResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface HighlightsInterface {

    @GET("highlights/collection/featured.json")
    Observable<Object> getFeaturedHighlights();

    @GET("highlights/{highlightId}.json")
    Observable<HighlightResponse> getHighlight(@Path("highlightId") String highlightId);

    /**
     * action fills the last path segment, so one method covers whatever action names the server
     * accepts.
     */
    @POST("highlights/{highlightId}/{action}.json")
    Observable<Object> likeHighlight(@Path("highlightId") String highlightId, @Path("action") String action);
}
