package org.pelnenex.android.activity.util.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Parses this element into [T]; a null element or a payload that does not fit gives null.
 */
inline fun <reified T> JsonElement?.convertJsonElementToModel(gson: Gson): T? =
    runCatching { gson.fromJson<T>(this, object : TypeToken<T>() {}.type) }.getOrNull()

/**
 * Parses this object's JSON text into [T]; a payload that does not fit gives null.
 */
inline fun <reified T> JSONObject.convertJsonObjectToModel(gson: Gson): T? =
    runCatching { gson.fromJson<T>(toString(), object : TypeToken<T>() {}.type) }.getOrNull()
