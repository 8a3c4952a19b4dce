/*
 * News stream page holding a status, messages, a paging cursor and one stock article.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.news.StockArticle;

public class NewsWireStream {
    public Response response;
    public ArrayList<Message> messages;

    public Cursor cursor;
    public StockArticle article;


}
