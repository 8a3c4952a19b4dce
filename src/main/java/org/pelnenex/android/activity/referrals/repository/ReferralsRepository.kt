/*
 * Records and reads a flag telling whether referrals have been marked visited.
 */
package org.pelnenex.android.activity.referrals.repository

interface ReferralsRepository {
    suspend fun markReferralsVisited()
    suspend fun isReferralsVisited():Boolean
}
