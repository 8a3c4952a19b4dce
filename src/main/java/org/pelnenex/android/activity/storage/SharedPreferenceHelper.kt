package org.pelnenex.android.activity.storage

interface SharedPreferenceHelper {
    fun setLong(key: String, value: Long)
    /**
     * Keys never stored read as false.
     */
    fun getBoolean3(key: String): Boolean
    fun setString(key: String, value: String)
    /**
     * Returns null when the key was never stored or has been removed.
     */
    fun getString2(key: String): String?
    fun remove(key: String)
    fun setBoolean(key: String, value: Boolean)
    fun setInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean
}
