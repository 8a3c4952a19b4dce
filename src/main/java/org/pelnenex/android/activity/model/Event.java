/*
 * Gson model of a detected event with category, impact, engagement counts and related stocks, plus
 * a client-only likeBlock flag.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Event {

    public Integer id;

    @SerializedName("detected_at")
    public String timeStamp;

    public String title;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("triggered_by")
    public String triggeredBy;

    public String link;

    public String source;

    @SerializedName("image_url")
    public String imageUrl;

    public String summary;

    public String impact;

    @SerializedName("liked_count")
    public Integer likedCount;

    @SerializedName("replied_count")
    public Integer repliedCount;

    @SerializedName("reshared_count")
    public Integer resharedCount;

    @SerializedName("liked_by_self")
    public boolean likedBySelf;

    public boolean active;

    public ArrayList<EventRelatedStocks> stocks;

    /**
     * Transient, so Gson skips it in both directions and its value exists only on the client.
     */
    @Expose(serialize = false, deserialize = false)
    public transient boolean likeBlock;

    /**
     * Builds a fixed sample event: id 1, two likes, two replies, no reshares, and not liked by
     * self. timeStamp, link, imageUrl, impact and stocks stay null, and active stays false.
     */
    public static Event eventFactory() {
        Event event = new Event();
        event.id = 1;
        event.title = "Test Event";
        event.categoryName = "EVENT";
        event.triggeredBy = "triggered by";
        event.source = "source";
        event.summary = "summary";
        event.likedCount = 2;
        event.repliedCount = 2;
        event.resharedCount = 0;
        event.likedBySelf = false;
        return event;
    }
}
