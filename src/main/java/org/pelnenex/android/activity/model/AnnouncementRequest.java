/*
 * Request body naming a user, an announcement and a stock; all three ids are sent as strings under
 * snake_case keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class AnnouncementRequest {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("announcement_id")
    public String announcementId;

    @SerializedName("stock_id")
    public String stockId;
}
