/*
 * Enumerates three states: Positive, Negative and Neutral, with no other data or behaviour.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

enum class ChartState {
    Positive, Negative, Neutral
}
