/*
 * Interprets HTTP failures from Retrofit calls and renders suspension messages with tappable
 * links. testForSuspension returns true when it has handled the error itself: a 401 signs the user
 * out, and a 403 whose JSON body carries one of two known codes opens a popup on MainActivity. It
 * reaches MainActivity through a weak reference, so a destroyed activity is skipped rather than
 * kept alive. Callers should treat false as unhandled. setSuspensionMessageText turns fixed
 * phrases inside a message into links that act through the fragment's host activity.
 */
package org.pelnenex.android.activity.util.suspension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.util.extensions.showShortToast
import retrofit2.HttpException
import timber.log.Timber
import java.lang.ref.WeakReference

@Keep
fun testForSuspension(e: Throwable?, isFromVerifyUserUser: Boolean = false, weakActivityRef: WeakReference<MainActivity>): Boolean
{
    e ?: return false

    if (e is HttpException)
    {
        // Logout
        if (e.code() == 401)
        {
            Timber.tag("MainActivity").i("error code 401 received")

            // If the activity is gone, nothing is shown but the 401 still counts as handled;
            // signOut receives the inverse of isFromVerifyUserUser.
            weakActivityRef.get()?.let {
                it.signOut(!isFromVerifyUserUser)
                it.scheduleRemoveSplashScreen()
            }
            return true
        }

        if (e.code() == 403)
        {
            Timber.tag("MainActivity").i("error code 403 received")

            // Reads the raw error body text; a missing response or body leaves it null, which Gson
            // turns into a null result that is checked below.
            val responseBody = e.response()?.errorBody()?.string()
            try {
                val stApiError = Gson().fromJson<StApiError>(responseBody, object : TypeToken<StApiError>() {}.type)
                // Suspended Account. CORE-4301!
                if (stApiError != null && stApiError.errors?.isNotEmpty() == true)
                {
                    // Returns true even when the first error has no message, in which case no
                    // popup appears.
                    if (stApiError.code == "CORE-4301")
                    {
                        stApiError.let {
                            stApiError.errors[0].message?.let { message ->
                                weakActivityRef.get()?.displaySuspensionPopup(message)
                            }
                        }
                        return true
                    }
                    else if (stApiError.code == "CORE-4302")
                    {
                        Timber.tag("MainActivity").i("error code CORE-4302 received")

                        weakActivityRef.get()?.displayEmailVerificationPopup()
                        return true
                    }
                }
            }
            catch (e: Exception)
            {
                // Malformed JSON is only logged and falls through to return false.
                Timber.tag("MainActivity").i("Exception parsing error response")
            }
        }
    }
    return false
}

fun setSuspensionMessageText(textView: TextView, message: String, fragment: Fragment) {

    val span = SpannableString(message)

    // indexOf is case-sensitive and finds only the first occurrence, so any later repeat stays
    // plain text.
    val houseRulesIdx = message.indexOf("House Rules")

    if(houseRulesIdx > -1) {
        // pre.length equals houseRulesIdx, so the span starts at the phrase and runs for its fixed
        // length; if the host is not MainActivity, the tap does nothing.
        val pre = message.substring(0, houseRulesIdx)
        // 11 is the length of "House Rules"
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ((fragment.activity) as? MainActivity)?.openWebArticle("https://vendor.example/st/rules", "House Rules")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, pre.length, pre.length + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val supportEmailIdx = message.indexOf("support@vendor.example")
    if(supportEmailIdx > -1) {
        val pre = message.substring(0, supportEmailIdx)
        // 22 is the length of the support address
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_SENDTO with a mailto URI targets email apps only; if none is installed,
                // startActivity throws and a toast is shown instead.
                var intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:support@vendor.example")
                    }
                try {
                    ((fragment.activity) as? MainActivity)?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                    fragment.context.showShortToast("Could not open email application")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, pre.length, pre.length + 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = span
    // LinkMovementMethod delivers taps to the spans, and the transparent highlight hides the press
    // background.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
}
