/*
 * Request body carrying only notification preferences under the key "notifications".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class PreferencesRequest {
    @SerializedName("notifications")
    public NotificationPreference notifications;
}
