/*
 * Request body that wraps the preferences under the JSON key "preferences".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class PostPreferenceRequest {
    @SerializedName("preferences")
    public PreferencesRequest request;
}
