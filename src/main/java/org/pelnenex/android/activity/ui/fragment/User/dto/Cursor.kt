package org.pelnenex.android.activity.ui.fragment.User.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Pagination cursor data transfer object.
 *
 * Represents the pagination cursor information from API responses,
 * including message IDs and pagination state flags.
 *
 * @property firstMessageId ID of the first message in the current page
 * @property lastMessageId ID of the last message in the current page
 * @property hasMoreBottom Whether there are more messages below the current page
 */
@Keep
data class Cursor(
    @SerializedName("first_message_id")
    val firstMessageId: Long? = null,
    @SerializedName("last_message_id")
    val lastMessageId: Long? = null,
    @SerializedName("has_more_bottom")
    val hasMoreBottom: Boolean? = null,
)
