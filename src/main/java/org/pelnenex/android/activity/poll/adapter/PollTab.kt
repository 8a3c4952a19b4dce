/*
 * Lists poll tab choices, including NONE for when no tab applies.
 */
package org.pelnenex.android.activity.poll.adapter

enum class PollTab {
    POLL_TAB_AI_SUMMARY, POLL_TAB_POLL, NONE
}
