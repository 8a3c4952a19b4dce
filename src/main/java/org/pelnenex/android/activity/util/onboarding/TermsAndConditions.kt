/*
 * Builds the sign-up consent sentence from string resources and makes two parts of it tappable.
 * The pieces pre, term, and, lite and post are joined in that fixed order, so each span's offsets
 * come from the lengths of the pieces before it. When LocaleManager reports India, the terms
 * wording, URL and title switch to their regional variants, while the other pieces stay the same.
 * Each tap goes to an optional caller callback, and a null callback leaves the text colored but
 * inert.
 */
package org.pelnenex.android.activity.util.onboarding

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.LocaleManager

fun setTermsAndConditionsText(textView: TextView, @ColorInt color: Int, showTermsConditions: ((String, String) -> Unit)? = null, litePaperAction: ((String, String) -> Unit)? = null) {
    val context = textView.context

    val isIndia = LocaleManager.instance.isIndia()

    val pre = context.getString(R.string.terms_conditions_pre)
    val term = context.getString(if (isIndia) R.string.terms_conditions_text_in else R.string.terms_conditions_text)
    val termUrl = context.getString(if (isIndia) R.string.terms_conditions_url_in else R.string.terms_conditions_url)
    val termTitle = context.getString(if (isIndia) R.string.terms_conditions_title_in else R.string.terms_conditions_title)
    val and = context.getString(R.string.terms_conditions_and)
    val lite = context.getString(R.string.promo_lite_paper_name)
    val post = context.getString(R.string.terms_conditions_post)
    // Offset of lite in the joined text: with pre of 10, term of 5 and and of 3 characters, the
    // terms link covers 10 to 15 and lite starts at 18.
    val start = pre.length + term.length + and.length
    val span = SpannableString("$pre$term$and$lite$post")
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            showTermsConditions?.invoke(termTitle, termUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
        }
    }, pre.length, pre.length + term.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    span.setSpan(object : ClickableSpan()
    {
        override fun onClick(widget: View) {
            litePaperAction?.let {
                val liteTitle = context.getString(R.string.promo_lite_paper_title)
                val liteName = context.getString(R.string.promo_lite_paper_name)
                it(liteTitle, liteName)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
        }
    }, start, start + lite.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    textView.text = span
    // LinkMovementMethod is what routes touches to the ClickableSpans; without it the colored text
    // does not respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
}
