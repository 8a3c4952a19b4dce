/*
 * Timestamped volume score and change; the Float fields stay null when the JSON omits them.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class MessageData {
    public String timestamp;
    @SerializedName("volume_score")
    public Float volumeScore;
    @SerializedName("volume_change")
    public Float volumeChange;
}
