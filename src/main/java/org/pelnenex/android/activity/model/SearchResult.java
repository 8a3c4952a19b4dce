/*
 * One search hit whose fields cover both symbols (symbol, exchange, title) and users (username,
 * avatar, verification, company representative flag, plus tier), mapped from snake_case keys where
 * annotated.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Search Result class
 */

public class SearchResult {
    public String id;
    public String symbol;
    public String name;
    public String exchange;
    public String title;
    public String type;
    @SerializedName("avatar_url") public String avatarUrl;
    public boolean official;
    public boolean premium;
    public boolean verified;
    @SerializedName("username") public String userName;
    @SerializedName("company_representative") public boolean isCompanyRepresentative;
    @SerializedName("plus_tier") public String plusTier;

    /**
     * Transient, so Gson skips it by default; it stays false until set locally.
     */
    @Expose(deserialize = false, serialize = false)
    public transient boolean watchlistOrFollowing;
}
