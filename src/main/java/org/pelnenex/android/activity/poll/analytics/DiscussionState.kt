/*
 * Strings sent for the discussion's expanded or collapsed state, chosen by trackDiscussionState.
 */
package org.pelnenex.android.activity.poll.analytics

enum class DiscussionState(val value: String) {
    COLLAPSED("collapsed"),
    EXPANDED("expanded")
}
