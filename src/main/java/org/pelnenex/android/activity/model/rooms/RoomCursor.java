/*
 * Paging data for room results; pageNum is a double, unlike the int page count, page size and
 * total fields.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

public class RoomCursor {
    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("page_num")
    public double pageNum;

    @SerializedName("per_page")
    public int perPage;
    @SerializedName("total_results")
    public int totalResults;
}
