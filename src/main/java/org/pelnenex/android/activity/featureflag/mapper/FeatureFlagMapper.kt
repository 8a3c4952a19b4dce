/*
 * Function type turning a feature flag JSON string into an optional map.
 */
package org.pelnenex.android.activity.featureflag.mapper

import com.google.gson.internal.LinkedTreeMap

interface FeatureFlagMapper : (String) -> LinkedTreeMap<*, *>?
