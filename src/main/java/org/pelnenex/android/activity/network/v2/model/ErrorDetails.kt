/*
 * Gson model for one API error entry. Every field is nullable, two snake_case keys are mapped
 * explicitly, and @Keep stops shrinking from renaming fields.
 */
package org.pelnenex.android.activity.network.v2.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorDetails
(
  val message : String?,
  @SerializedName("error_code")
  val errorCode : Int? = null,
  @SerializedName("error_message")
  val errorMessage : String? = null,
  val code : String? = null
)
