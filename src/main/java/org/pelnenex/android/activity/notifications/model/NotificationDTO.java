/*
 * Holds one notification as Gson deserializes it. SerializedName maps the snake_case JSON keys
 * onto the camelCase fields.
 */
package org.pelnenex.android.activity.notifications.model;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.model.NotificationType;
import org.pelnenex.android.activity.model.User;

public class NotificationDTO {
    /**
     * This field has no SerializedName, so Gson matches it by its Java name unless the Gson
     * instance sets a naming policy.
     */
    public int notificationId;
    @SerializedName("notification_type")
    public NotificationType notificationType;
    public String subject;
    public String message;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("ref_user")
    public User refUser;
}
