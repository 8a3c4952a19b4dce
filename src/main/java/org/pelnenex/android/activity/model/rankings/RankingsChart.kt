/*
 * Chart payload with separate timeline, price and value lists, event entries and a stock summary,
 * all nullable.
 */
package org.pelnenex.android.activity.model.rankings

class RankingsChart {
    public var type: String = ""
    var events: ArrayList<RankingEvent>? = null
    var timeline: ArrayList<Int>? = null
    var prices: ArrayList<Float>? = null
    var values: ArrayList<Float>? = null
    var stock: RankingsStock? = null
}
