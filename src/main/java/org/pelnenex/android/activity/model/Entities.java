/*
 * Parcelable bundle of a message's attachments: chart, sentiment, discussable entity, giphy and
 * media list; any of them missing from the JSON stays null.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.pelnenex.android.activity.symbol.feed.model.DiscussableEntity;
import org.pelnenex.android.activity.symbol.feed.model.MediaEntity;

@Parcel
public class Entities {

    @SerializedName("chart")
    public Chart chart;

    @SerializedName("sentiment")
    public Sentiment sentiment;

    public DiscussableEntity discussable;
    public Giphy giphy;
    public List<MediaEntity> media;

}
