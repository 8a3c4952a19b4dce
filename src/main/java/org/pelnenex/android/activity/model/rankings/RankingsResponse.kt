/*
 * Envelope pairing an untyped status with a Ranking; outside code cannot set either property.
 */
package org.pelnenex.android.activity.model.rankings

class RankingsResponse {
    var status: Any? = null
        private set
    var response: Ranking? = null
        private set
}
