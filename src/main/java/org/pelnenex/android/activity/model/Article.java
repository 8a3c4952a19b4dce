/*
 * Gson model of a news article with engagement counts and related stocks, plus a client-only
 * likeBlock flag, compared by value over every field.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class Article {
    public Integer id;

    @SerializedName("detected_at")
    public String timeStamp;

    public String title;

    public String link;

    public String source;

    @SerializedName("image_url")
    public String imageUrl;

    public ArrayList<String> summary;

    @SerializedName("liked_count")
    public Integer likedCount;

    @SerializedName("replied_count")
    public Integer repliedCount;

    @SerializedName("reshared_count")
    public Integer resharedCount;

    @SerializedName("liked_by_self")
    public boolean likedBySelf;

    public ArrayList<ArticleStock> stocks;

    /**
     * Because the field is transient, Gson neither reads nor writes it, so its value never comes
     * from or goes to the server.
     */
    @Expose(serialize = false, deserialize = false)
    public transient boolean likeBlock;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Article)) return false;
        Article article = (Article) o;
        // likeBlock is part of the comparison, so two articles differing only in it are unequal.
        // Stock lists compare element by element, and ArticleStock does not override equals, so
        // those entries match only by identity.
        return likedBySelf == article.likedBySelf && likeBlock == article.likeBlock && Objects.equals(id, article.id) && Objects.equals(timeStamp, article.timeStamp) && Objects.equals(title, article.title) && Objects.equals(link, article.link) && Objects.equals(source, article.source) && Objects.equals(imageUrl, article.imageUrl) && Objects.equals(summary, article.summary) && Objects.equals(likedCount, article.likedCount) && Objects.equals(repliedCount, article.repliedCount) && Objects.equals(resharedCount, article.resharedCount) && Objects.equals(stocks, article.stocks);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares. Changing any of them, likeBlock
        // included, changes the hash, so an article should not be changed while it sits in a
        // hash-based set.
        return Objects.hash(id, timeStamp, title, link, source, imageUrl, summary, likedCount, repliedCount, resharedCount, likedBySelf, stocks, likeBlock);
    }
}
