/*
 * Keeps app-wide values in the private SharedPreferences file named by PREFS_NAME. Each method
 * fetches that file through the application context, so every instance shares the same data.
 * Writes build an editor and finish with apply, which updates memory at once and queues the disk
 * write. Reads return the caller's default, false or null when a key is absent.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SharedPreferenceHelperImpl @Inject constructor(@ApplicationContext private val context: Context) : SharedPreferenceHelper {

    override fun putLong(key: String, value: Long) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putLong(key, value)
        // apply returns without waiting for the disk and reports no failure, so a failed write is
        // not visible to the caller.
        edit.apply()
    }

    // Retrieve a boolean value
    override fun getBoolean(key: String): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(key, false)
    }

    // Store a string value
    override fun putString(key: String, value: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putString(key, value)
        edit.apply()
    }

    // Retrieve a string value
    override fun getString(key: String): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // An absent key yields null rather than an empty string, so callers must handle null.
        return prefs.getString(key, null)
    }

    // Remove a key
    override fun remove(key: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.remove(key)
        edit.apply()
    }

    // Store a boolean value
    override fun putBoolean(key: String, value: Boolean) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    // Store an int value
    override fun putInt(key: String, value: Int) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    // Retrieve an int value
    override fun getInt(key: String, defaultValue: Int): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The default only covers an absent key; if the key holds another type, for example a
        // value written with putLong, SharedPreferences throws ClassCastException instead.
        return prefs.getInt(key, defaultValue)
    }

    // Retrieve a long value
    override fun getLong(key: String, defaultValue: Long): Long {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getLong(key, defaultValue)
    }

    /**
     * Unlike getBoolean, lets the caller choose the value returned for an unset key.
     */
    override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(key, defaultValue)
    }

    // Remove every key of the "prefs" file
    override fun clear() {
        // Only this file is emptied; the device_prefs file kept by
        // DeviceSharedPreferenceHelperImpl is not touched.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "prefs"
    }
}
