/*
 * Wraps the raw testObj JSON and, unless it is empty, converts it on demand to a caller-chosen
 * type with Gson.
 */
package tech.welraria.player.configuration.webConfig

import com.google.gson.Gson
import com.google.gson.JsonObject

data class TestObjectWebConfig(
    val value: JsonObject
) {
    inline fun <reified T> getObjectFromJSON(): T? {
        if (isEmpty()) return null
        return Gson().fromJson(value, T::class.java)
    }

    fun isEmpty() = value == null || value.size() == 0
}
