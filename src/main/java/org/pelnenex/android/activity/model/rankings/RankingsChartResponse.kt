/*
 * Envelope pairing an untyped status with an optional RankingsChart payload.
 */
package org.pelnenex.android.activity.model.rankings

class RankingsChartResponse {
    var status: Any? = null
    var response: RankingsChart? = null
}
