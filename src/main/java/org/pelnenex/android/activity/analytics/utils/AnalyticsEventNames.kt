/*
 * Declares an empty singleton object in the analytics utils package.
 */
package org.pelnenex.android.activity.analytics.utils

object AnalyticsEventNames {

}
