/*
 * Premium room sales details that Gson parses: pitch text, line image, tag and description, a
 * background image, screenshots as string maps, and the plan amount with its interval and interval
 * count.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class PremiumRoomModel {
    public String pitch;
    @SerializedName("line_image")
    public String lineImage;
    @SerializedName("line_tag")
    public String lineTag;
    @SerializedName("line_description")
    public String lineDescription;
    @SerializedName("bg_image")
    public String bgImage;
    /**
     * Each screenshot is a Gson LinkedTreeMap, which keeps its keys in the order they appear in
     * the JSON.
     */
    public ArrayList<LinkedTreeMap<String, String>> screenshots;
    @SerializedName("plan_amount")
    public long planAmount;
    @SerializedName("plan_interval")
    public String planInterval;
    @SerializedName("plan_interval_count")
    public long planIntervalCount;
}
