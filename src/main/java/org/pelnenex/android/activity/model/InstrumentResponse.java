/*
 * List of instruments read from the results key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstrumentResponse {
    @SerializedName("results")
    public List<Instrument> results;
}
