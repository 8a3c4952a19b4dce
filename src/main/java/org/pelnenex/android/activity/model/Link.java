/*
 * Parcelable link preview: title, description, image, original and shortened URLs, video URL,
 * creation time and source, mapped from snake_case keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Link {
    public String description;

    @SerializedName("shortened_url")
    public String shortenedUrl;

    public String title;

    @SerializedName("video_url")
    public String videoUrl;

    public String image;

    @SerializedName("shortened_expanded_url")
    public String shortenedExpandedUrl;

    public String url;

    @SerializedName("created_at")
    public String createdat;

    public LinkSource source;

}
