/*
 * Maps an API error response body to a MessageErrorType and, in some cases, triggers a reaction on
 * the hosting MainActivity. The body is parsed with Gson into StApiError; the HTTP status in its
 * response field and its code choose the branch, and any unmatched case or parse failure yields
 * null.
 */
package org.pelnenex.android.activity.util

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import okhttp3.ResponseBody
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.model.MessageErrorType
import org.pelnenex.android.activity.util.suspension.StApiError
import timber.log.Timber

object ErrorParsingUtils {
    /**
     * Reads the body with string(), which OkHttp allows only once, so the caller must not have
     * consumed it. If the fragment is gone or its activity is not a MainActivity, the popup or
     * sign-out is skipped but the error type is still returned.
     */
    @SuppressLint("LogNotTimber")
    fun processErrorBody(errorBody: ResponseBody, fragmentWeakReference: WeakReference<Fragment>): MessageErrorType? {
        try {
            val gson = Gson()
            val type = object : TypeToken<StApiError>() {
            }.type
            val errorResponse: StApiError = gson.fromJson(errorBody.string(), type)
            // A 403 with an empty errors list goes to the else branch, matches neither 401 nor 422
            // and ends as null; a 403 with any other code also ends as null.
            if (errorResponse.response?.status?.toInt() == 403 && !errorResponse.errors.isNullOrEmpty()) {
                if ("CORE-4301".equals(errorResponse.code)) {
                    val message = errorResponse.errors[0].message
                    if (message != null) {
                        (fragmentWeakReference.get()?.activity as? MainActivity)?.displaySuspensionPopup(message)
                        return MessageErrorType.UserSuspendedError
                    }
                } else if ("CORE-4302".equals(errorResponse.code)) {
                    (fragmentWeakReference.get()?.activity as? MainActivity)?.displayEmailVerificationPopup()
                    return MessageErrorType.EmailUnverifiedError
                }
            }
            else {
                if (errorResponse.response?.status?.toInt() == 401) {
                    (fragmentWeakReference.get()?.activity as? MainActivity)?.signOut(true)
                    return MessageErrorType.UnauthorizedError
                } else if (errorResponse.response?.status?.toInt() == 422) {
                    return MessageErrorType.DuplicateContentError
                }
            }
        } catch (e: Exception) {
            Timber.tag("ErrorBody").i( (("Exception in parsing error body") + e.message))
        }
        return null
    }


}
