/*
 * Pairs each tab's numeric view type with a string resource for its title.
 */
package org.pelnenex.android.activity.poll.domian

import org.pelnenex.android.R

enum class PollComponentViewType(val type: Int, val tabName: Int) {
    VIEW_TYPE_AI_SUMMARY(0, R.string.ai_summary),
    VIEW_TYPE_POLL(1, R.string.poll_result)
}
