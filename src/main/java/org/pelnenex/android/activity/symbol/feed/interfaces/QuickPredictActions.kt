package org.pelnenex.android.activity.symbol.feed.interfaces

/**
 * Quick prediction related actions that can be performed from symbol feed components.
 */
interface QuickPredictActions {
}
