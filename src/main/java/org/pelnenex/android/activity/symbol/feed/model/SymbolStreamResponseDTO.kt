/*
 * Gson-mapped symbol stream response, where @Keep stops shrinkers from stripping it,
 * company_reps_pinned_message fills pinnedMessage, and only response is non-nullable.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SymbolStreamResponseDTO(
  val symbol: SymbolDTOV2?,
  val cursor: Cursor?,
  val messages: List<MessageDTOV2>?,
  val announcement: MessageDTOV2?,
  @SerializedName("company_reps_pinned_message")
  val pinnedMessage: MessageDTOV2?,
  val response: Response,
  val errors: List<ErrorMessage>? = null
)
