/*
 * Pairs a Response object with the returned list of articles.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

public class ArticleResponse {
    public Response response;
    public ArrayList<Article> articles;
}
