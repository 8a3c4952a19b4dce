/*
 * Gives the app's install referrer value as a suspending call, or null.
 */
package org.pelnenex.android.activity.referrals.repository

interface InstallReferrerWrapper {
    suspend fun getReferrerDetails(): String?
}
