/*
 * Ranking type with its ranks; type starts as an empty string.
 */
package org.pelnenex.android.activity.model.rankings

class Ranking {
    public var type: String = ""
    var ranks: ArrayList<Ranks>? = null
        private set
}
