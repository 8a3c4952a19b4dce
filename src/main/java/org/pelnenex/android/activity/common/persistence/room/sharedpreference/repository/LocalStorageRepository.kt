/*
 * Clears local user data: the preferences synchronously, and the Room tables through a suspending
 * call.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository

interface LocalStorageRepository {
    fun clearSharedPreferences()
    suspend fun clearDatabase()
}
