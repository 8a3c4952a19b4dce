/*
 * Server reply to a delete request: a message and a success flag.
 */
package org.pelnenex.android.activity.pricealert.managealert.model

import androidx.annotation.Keep

@Keep
data class DeleteResponse(val message: String, val success: Boolean)
