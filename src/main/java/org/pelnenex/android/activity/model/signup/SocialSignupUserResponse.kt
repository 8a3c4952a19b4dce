/*
 * Gson fills this from a social sign-up reply with the status, the user, a token and whether the
 * account is new.
 */
package org.pelnenex.android.activity.model.signup

import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.model.User

class SocialSignupUserResponse {
    var response: Response? = null
    var user: User? = null
    var token: String? = null
    /**
     * Stays false when the reply lacks new_user, so a missing key reads as an existing account.
     */
    @SerializedName("new_user")
    var newUser: Boolean = false
}
