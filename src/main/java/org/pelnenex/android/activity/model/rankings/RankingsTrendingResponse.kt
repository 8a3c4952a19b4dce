/*
 * Trending rankings payload combining a string timeline, events, a RankingsTable, a
 * RankingsTrendingChart and stocks keyed by string, all nullable with private setters.
 */
package org.pelnenex.android.activity.model.rankings

import java.util.TreeMap

class RankingsTrendingResponse {
    var response: Any? = null
        private set
    var timeline: ArrayList<String>? = null
        private set
    /**
     * TreeMap iterates event keys in sorted string order, not in the order received.
     */
    var events: TreeMap<String, ArrayList<String>>? = null
        private set
    var table: RankingsTable? = null
        private set
    var chart: RankingsTrendingChart? = null
        private set
    var stocks: HashMap<String, RankingsStock>? = null
        private set
}
