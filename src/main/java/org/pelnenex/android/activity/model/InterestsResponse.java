/*
 * Parcelable list of all interests and the user's chosen ones, together with a status.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class InterestsResponse {
    public Response response;
    public List<String> interests;

    @SerializedName("user_interests")
    public List<String> userInterests;
}
