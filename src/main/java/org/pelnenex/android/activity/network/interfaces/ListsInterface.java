/*
 * Declares Retrofit calls for the list screens: categories, featured and trending lists filtered
 * by stock and category, one list's details, and an action posted to a list.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.lists.ListDetailsResponse;
import org.pelnenex.android.activity.model.lists.ListResponse;
import org.pelnenex.android.activity.model.lists.TrendingListResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ListsInterface {
    String CATEGORIES = "categories.json";
    String FEATURED_LISTS = "lists/collection/featured.json";
    String TRENDING_LISTS = "lists/collection/trending.json";
    /**
     * likeList fills both segments, so the action string itself becomes the file name before
     * .json.
     */
    String LIKE_LIST = "lists/{listId}/{action}.json";
    String LIST_DETAILS = "lists/{listId}.json";

    @GET(CATEGORIES)
    Call<Object> getListCategories();

    @GET(FEATURED_LISTS)
    Call<ListResponse> getFeaturedLists(@Query("stock_id") String symbol, @Query("category_id") String categoryId);

    /**
     * Takes the same filters as the featured call plus a page number sent as text, and Retrofit
     * leaves out any filter that is null.
     */
    @GET(TRENDING_LISTS)
    Call<TrendingListResponse> getTrendingLists(@Query("stock_id") String symbol, @Query("category_id") String categoryId,
                                                   @Query("page_num") String pageNum);

    @GET(LIST_DETAILS)
    Call<ListDetailsResponse> getList(@Path("listId") String listId);

    @POST(LIKE_LIST)
    Call<Object> likeList(@Path("listId") String listId, @Path("action") String action);
}
