/*
 * A Message that also carries an announcement id, display text and background hex colour, which
 * Gson reads from announcement_* keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Announcement extends Message {
    @SerializedName("announcement_id")
    public int announcementId;

    @SerializedName("announcement_display_text")
    public String announcementTitle;

    @SerializedName("announcement_display_hex")
    public String announcementBackgroundcolor;
}
