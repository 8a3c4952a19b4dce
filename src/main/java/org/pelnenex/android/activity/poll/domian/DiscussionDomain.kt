/*
 * Holds a poll discussion's comment count (as text), identifiers and border value.
 */
package org.pelnenex.android.activity.poll.domian

data class DiscussionDomain(
    val commentCount: String,
    val discussionMessageId: String,
    val discussionID: String,
    val discussionBorder: Int
)
