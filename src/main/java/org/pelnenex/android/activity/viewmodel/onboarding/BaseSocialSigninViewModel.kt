/*
 * Holds the sign-in code in LiveData and reads the email claim from a token whose second
 * dot-separated part is URL-safe Base64 JSON.
 */
package org.pelnenex.android.activity.viewmodel.onboarding

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication

class BaseSocialSigninViewModel : ViewModel() {
    val codeLiveData = MutableLiveData<String>()

    enum class SocialType {
        google, apple
    }

    fun extractEmail(token: String): String {
        val parts: List<String> = token.split(".")
        // The token payload is the second, Base64-encoded part
        val decoder = Base64.decode(parts[1], Base64.URL_SAFE)
        val decodedString = String(decoder, Charsets.UTF_8)
        val obj = JSONObject(decodedString)
        // Only a missing or non-string email claim falls back to the localized placeholder. A
        // token without a dot, bad Base64 or a non-JSON payload throws from this method.
        return try {
            obj.getString("email")
        } catch (ex: Exception) {
            STApplication.instance.resources.getString(R.string.same_as_social_email)
        }
    }

    fun postCode(code: String) {
        // postValue lets this be called from any thread.
        codeLiveData.postValue(code)
    }
}
