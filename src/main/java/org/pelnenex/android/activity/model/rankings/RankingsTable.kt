/*
 * Three lists of RankingsStockId entries; the JSON keys wl_ct_day and m_day fill watcher and day.
 */
package org.pelnenex.android.activity.model.rankings

import com.google.gson.annotations.SerializedName

class RankingsTable {
    @SerializedName("wl_ct_day")
    var watcher: ArrayList<RankingsStockId>? = null
        private set
    /**
     * No annotation, so the JSON key is ts itself.
     */
    var ts: ArrayList<RankingsStockId>? = null
        private set
    @SerializedName("m_day")
    var day: ArrayList<RankingsStockId>? = null
        private set
}
