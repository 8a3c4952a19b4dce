/*
 * Paging metadata: total entries and pages, current page number and page size; each int reads zero
 * when its key is absent.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName("total_entries")
    public int totalEntries;
    @SerializedName("total_pages")
    public int totalPages;
    @SerializedName("page_num")
    public int pageNum;
    @SerializedName("per_page")
    public int perPage;
}
