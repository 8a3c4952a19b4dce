/*
 * Immutable pair of an integer timestamp and event text for rankings.
 */
package org.pelnenex.android.activity.model.rankings

class RankingEvent (val timestamp: Int, val event: String)
