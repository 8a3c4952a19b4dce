/*
 * A sealed marker interface: implementations must be in this module and package.
 */
package org.pelnenex.android.activity.analytics.utils

sealed interface TrackerType
