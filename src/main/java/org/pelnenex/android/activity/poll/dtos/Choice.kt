/*
 * One entry of PollResponse.choices: title, percent and selected flag, each nullable.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep

@Keep
data class Choice (
    val title: String?=null,
    val percent: Int?=null,
    val selected: Boolean?=null

)
