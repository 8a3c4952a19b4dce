/*
 * Gathers what is needed to show one poll: status, question, raw and formatted vote counts, time
 * left, choices with their styling, the winning choice, and linked discussion and message data.
 */
package org.pelnenex.android.activity.poll.domian

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.pelnenex.android.activity.poll.adapter.PollOptionsAdapter
import org.pelnenex.android.activity.poll.dtos.Association
import org.pelnenex.android.activity.poll.dtos.Choice
import org.pelnenex.android.activity.poll.dtos.PollStatus
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageWithActionParam

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the vars
 * isResharedPoll, messageDTOV2 and messageMetaDataDomain, so changing one alters the hash of an
 * instance already stored in a hashed set or map.
 */
data class PollDomain(
    val id: Int,
    val userId: Int,
    val messageId: Int? = null,
    val status: PollStatus,
    val question: String,
    val description: String? = null,
    val totalVotes: Int,
    val voteCountRes: Int,
    val formattedVoteCount: String,
    val timeLeft: String,
    val timeRemainingForAnalytics: String,
    val choices: List<Choice>,
    val hasVoted: Boolean,
    val hasExpired: Boolean,
    val association: Association,
    val winningIndex: Int = -1, // -1 == nothing has won.
    @StringRes val errorStringRes: Int = 1,
    val choiceDrawables: List<ChoiceDrawable>,
    val itemViewType: PollOptionsAdapter.PollOptionViewType,
    @DrawableRes val borderDrawable: Int,
    val discussionDomain: DiscussionDomain? = null,
    val titleResId: Int,
    var isResharedPoll: Boolean = false,
    val link: String?,
    var messageDTOV2: MessageDTOV2?,
    var messageMetaDataDomain: MessageMetaDataDomain? = null,
    val endedTime: String?,
    val streamMessageWithActionParam: StreamMessageWithActionParam?
)
