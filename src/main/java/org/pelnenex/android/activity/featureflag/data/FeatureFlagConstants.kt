/*
 * An empty singleton object with no members.
 */
package org.pelnenex.android.activity.featureflag.data

object FeatureFlagConstants
