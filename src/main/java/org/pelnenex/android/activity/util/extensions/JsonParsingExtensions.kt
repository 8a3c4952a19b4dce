package org.pelnenex.android.activity.util.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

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
