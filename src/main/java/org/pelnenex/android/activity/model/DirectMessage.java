/*
 * Model for a direct message between two user profiles, stamped with its creation time when built.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class DirectMessage {
    /**
     * A random id is assigned per instance; it can be negative and isn't guaranteed unique.
     */
    public Integer id = new Random().nextInt();
    public String body;
    @SerializedName("created_at")
    public String createdAt;
    public UserProfile user;
    @SerializedName("recipient_user")
    public UserProfile recipientUser;

    public DirectMessage(String body, UserProfile sender, UserProfile recipient) {
        this.body = body;
        // ISO 8601 timestamp in UTC
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds precision; the trailing Z is a literal, which is correct only because the
        // formatter's zone was set to UTC on the line before.
        this.createdAt = df.format(new Date());
        this.user = sender;
        this.recipientUser = recipient;
    }
}
