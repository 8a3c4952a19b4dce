/*
 * A stock tagged on an article, with a float relevance score.
 */
package org.pelnenex.android.activity.model;

public class ArticleStock {
    public int id;
    public String symbol;
    public float relevance;
}
