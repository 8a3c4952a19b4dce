/*
 * Contract for per-version last-check timestamps and for the list of version update rules.
 */
package org.pelnenex.android.activity.applicationupdate.repository

import org.pelnenex.android.activity.applicationupdate.model.UpdateVersionInfo

interface InAppUpdateRepository {
    suspend fun getLastCheckTime(versionCode: Long): Long
    suspend fun saveLastCheckTime(versionCode: Long, time: Long)
    suspend fun getInAppUpdateVersionData(): List<UpdateVersionInfo>
}
