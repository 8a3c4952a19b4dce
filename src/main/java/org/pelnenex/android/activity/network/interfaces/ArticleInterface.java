/*
 * Retrofit endpoints for articles: fetching articles for stock ids, liking or unliking one
 * article, and posting a message linked to an article as a multipart form with text fields and an
 * image part.
 */
package org.pelnenex.android.activity.network.interfaces;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.pelnenex.android.activity.model.ArticleResponse;
import org.pelnenex.android.activity.model.PostMessageResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ArticleInterface {
    /**
     * All ids go in a single stock_ids query value, so any joining of several ids must happen
     * before this call.
     */
    @GET("articles/stock_articles.json")
    Observable<ArticleResponse> getStockArticles(@Query("stock_ids") String symbolIds
    );

    /**
     * The response is typed as Object, so the converter yields generic maps and lists rather than
     * a model class.
     */
    @POST("articles/{articleId}/like.json")
    Observable<Object> likeArticle(@Path("articleId") String articleId);

    /**
     * DELETE articles/:id/unlike.json
     */
    @DELETE("articles/{articleId}/unlike.json")
    Observable<String> unlikeArticle(@Path("articleId") String articleId);

    /**
     * Each named part becomes a form field. The image is a MultipartBody.Part, which carries its
     * own name and headers, so its annotation takes no name.
     */
    @Multipart
    @POST("messages/create.json")
    Observable<PostMessageResponse> postArticleMessage(@Part("body") RequestBody body,
                                                       @Part MultipartBody.Part imagePart,
                                                       @Part("streamable_article_id") RequestBody streamableArticleId,
                                                       @Part("sentiment") RequestBody sentiment);
}
