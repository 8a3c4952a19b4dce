/*
 * Declares suspending read and write pairs for three expanded or collapsed flags: the discussable
 * section, the earnings summary and the poll.
 */
package org.pelnenex.android.activity.poll.repository

interface DiscussableRepository {

    suspend fun setDiscussableExpanded(isExpanded: Boolean)
    suspend fun isDiscussableExpanded(): Boolean

    suspend fun isEarningsSummaryExpanded(): Boolean
    suspend fun setEarningsSummaryExpanded(isExpanded: Boolean)

    suspend fun setPollExpanded(isExpanded: Boolean)
    suspend fun isPollExpanded(): Boolean

}
