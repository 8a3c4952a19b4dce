/*
 * Request body of editable profile fields; userName and searchRegions are renamed to the server's
 * username and search_regions keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateProfileRequest {
    public String name;
    @SerializedName("username")
    public String userName;
    public String email;
    public String location;
    public String bio;
    public String website;
    @SerializedName("search_regions")
    public ArrayList<String> searchRegions;
    /**
     * Boxed, so it can be left null rather than defaulting to false the way a primitive boolean
     * would.
     */
    public Boolean newsletter;
}
