// Stand-in for EmojiUtility (com.ken_maffei.emojiutility, not served here): images registered under
// short keys ("@e1") are put in place of those keys when a text is shown in a TextView.
package com.ken_maffei.emojiutility

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

object EmojiUtility {
    private val emojis = linkedMapOf<String, Drawable>()

    @JvmStatic fun addEmoji(key: String, drawable: Drawable) {
        emojis[key] = drawable
    }

    /** Shows [text] in [view], each registered key drawn as its image at the text's line height. */
    @JvmStatic fun setEmojiText(text: String, view: TextView) {
        val spannable = SpannableString(text)
        val size = view.lineHeight
        for ((key, drawable) in emojis) {
            var start = text.indexOf(key)
            while (start >= 0) {
                val image = drawable.constantState?.newDrawable()?.mutate() ?: drawable
                image.setBounds(0, 0, size, size)
                spannable.setSpan(ImageSpan(image), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(key, start + key.length)
            }
        }
        view.text = spannable
    }
}
