/*
 * Declares suspending accessors for boolean and int values stored by key; only getInt takes a
 * caller-supplied default.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper

interface DeviceSharedPreferenceHelper {
    suspend fun setBoolean(key: String, value: Boolean)
    suspend fun getInt(key: String, defaultValue: Int = 0): Int
    suspend fun getBoolean(key: String): Boolean
    suspend fun setInt(key: String, value: Int)
}
