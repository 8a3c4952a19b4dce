/*
 * Maps string keys to float series for three ranking metrics plus price; outside code cannot set
 * any of these properties.
 */
package org.pelnenex.android.activity.model.rankings

import com.google.gson.annotations.SerializedName

class RankingsTrendingChart {
    /**
     * The JSON keys wl_ct_day and m_day fill watcher and day.
     */
    @SerializedName("wl_ct_day")
    var watcher: HashMap<String, ArrayList<Float>>? = null
        private set
    /**
     * ts and price carry no annotation, so their JSON keys match the property names.
     */
    var ts: HashMap<String, ArrayList<Float>>? = null
        private set
    @SerializedName("m_day")
    var day: HashMap<String, ArrayList<Float>>? = null
        private set
    var price: HashMap<String, ArrayList<Float>>? = null
        private set
}
