/*
 * Three values for a loading direction: toward the top, toward the bottom, or none.
 */
package org.pelnenex.android.activity.threadedmessage.domain

enum class LoadingDirection {
    TOP,
    BOTTOM,
    NONE
}
