/*
 * Gson model of a room's unread count, slug and updated_at time.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

public class RoomNotificationsResponse {
    @SerializedName("updated_at")
    public String updatedAt;
    public String slug;
    public int unread;
}
