/*
 * Stores device-level flags and counters in the private SharedPreferences file named by
 * DEVICE_PREFS_NAME, which is a different file from the one SharedPreferenceHelperImpl uses. Each
 * call looks the file up again through the application context. Writes are committed with apply,
 * so the disk write is queued while reads in the same process see the new value at once.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceSharedPreferenceHelperImpl @Inject constructor(@ApplicationContext private val context: Context) :
    DeviceSharedPreferenceHelper {

    override suspend fun setBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }

    override suspend fun getInt(key: String, defaultValue: Int): Int {
        return context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            .getInt(key, defaultValue)
    }

    /**
     * An unset key reads as false, so callers cannot tell a missing key from a stored false.
     */
    override suspend fun getBoolean(key: String): Boolean {
        return context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(key, false)
    }

    override suspend fun setInt(key: String, value: Int) {
        context.getSharedPreferences(DEVICE_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putInt(key, value).apply()
    }

    companion object {
        private const val DEVICE_PREFS_NAME = "device_prefs"
    }
}
