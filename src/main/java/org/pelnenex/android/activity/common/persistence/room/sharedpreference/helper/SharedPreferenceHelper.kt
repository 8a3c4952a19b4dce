/*
 * Declares blocking accessors for long, int, string and boolean values stored by key, plus removal
 * of one key and clearing all keys; only some getters take a default.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper

interface SharedPreferenceHelper {
    fun putLong(key: String, value: Long)
    fun getBoolean(key: String): Boolean
    fun putString(key: String, value: String)
    fun getString(key: String): String?
    fun remove(key: String)
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean
    fun clear()
}
