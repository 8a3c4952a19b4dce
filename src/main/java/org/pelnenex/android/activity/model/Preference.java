/*
 * Parcelable user preferences: default stream and default search names, plus nested email and push
 * notification settings.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Preference {

    @SerializedName("default_stream")
    public String defaultStream;

    @SerializedName("default_search")
    public String defaultSearch;

    public NotificationPreference notifications;

}
