/*
 * Lists the two tracker kinds that the tracker classes assign to their trackerType field.
 */
package org.pelnenex.android.activity.analytics.utils

enum class TrackerTypeImpl : TrackerType {
    MPARTICLE,
    FIREBASE
}
