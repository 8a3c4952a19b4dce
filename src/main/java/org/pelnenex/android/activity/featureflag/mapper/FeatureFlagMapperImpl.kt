/*
 * Parses a feature flag JSON string into a Gson LinkedTreeMap, printing the stack trace and
 * returning null when parsing throws any exception.
 */
package org.pelnenex.android.activity.featureflag.mapper

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

class FeatureFlagMapperImpl : FeatureFlagMapper {
    override fun invoke(featureFlagJson: String): LinkedTreeMap<*, *>? {
        return try {
            Gson().fromJson(featureFlagJson, LinkedTreeMap::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
