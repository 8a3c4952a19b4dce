/*
 * Gson reads an unverified email check; available stays false when absent, and user_id may be
 * null.
 */
package org.pelnenex.android.activity.model.signup

import com.google.gson.annotations.SerializedName

class UnverifiedEmailResponse {
    var available: Boolean = false
    @SerializedName("user_id")
    var userId: Int? = null
}
