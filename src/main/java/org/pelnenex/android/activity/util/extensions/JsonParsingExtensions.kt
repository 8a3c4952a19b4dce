package org.pelnenex.android.activity.util.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * The object as a T, or null when Gson cannot map it.
 */
inline fun <reified T> JsonObject.convertJsonObjectToModel(gson: Gson): T? =
    try {
        gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }

/**
 * The element as a T, or null when it is absent or Gson cannot map it.
 */
inline fun <reified T> JsonElement?.convertJsonElementToModel(gson: Gson): T? =
    try {
        this?.let { gson.fromJson(it, T::class.java) }
    } catch (e: Exception) {
        null
    }

/**
 * Parses this object's JSON text into [T]; a payload that does not fit gives null.
 */
inline fun <reified T> JSONObject.convertJsonObjectToModel(gson: Gson): T? =
    runCatching { gson.fromJson<T>(toString(), object : TypeToken<T>() {}.type) }.getOrNull()
