/*
 * Renders a sentiment label (bullish or bearish text in its color) into a bitmap-backed Drawable
 * and caches one per variant in this object's fields. getSentimentDrawable is the entry point: on
 * a cache miss it calls createSentimentDrawable, which inflates the label layout, fills in text
 * and color from the two helpers, then measures, lays out and draws it onto a Bitmap. The cache is
 * process-wide state with three slots: plain bullish, crypto-themed bullish and bearish.
 * clearCache empties them so the next request rebuilds from current resources.
 */
package org.pelnenex.android.activity.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SentimentSpannableTextLayoutBinding
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment

object StreamMessageUIUtils {
    /**
     * Cached label drawables, one per variant; each stays null until first requested or after
     * clearCache.
     */
    private var bullishDrawable: Drawable? = null
    private var bullishCryptoDrawable: Drawable? = null
    private var bearishDrawable: Drawable? = null

    /**
     * Only drops the references, so the next getSentimentDrawable call renders new bitmaps;
     * drawables already handed to callers keep their old image.
     */
    fun clearCache() {
        bullishDrawable = null
        bearishDrawable = null
        bullishCryptoDrawable = null
    }

    /**
     * Produces a static image of the label, so later changes to the inflated view never reach the
     * returned drawable.
     */
    private fun createSentimentDrawable(
        parent: ViewGroup,
        sentiment: MessageSentiment,
        isCryptoThemeEnabled: Boolean = false,
    ): Drawable {
        val layoutInflater = LayoutInflater.from(parent.context)

        val bindingDrawable =
            SentimentSpannableTextLayoutBinding.inflate(layoutInflater)
                .apply {
                    text.text =
                        getSentimentText(sentiment, parent.context)
                    text.setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            getSentimentColor(sentiment, isCryptoThemeEnabled),
                        ),
                    )
                }

        // The root is never attached to a window, so it has to be measured and laid out by hand
        // before it can be drawn.
        val root = bindingDrawable.root
        // Size 0 in UNSPECIFIED mode lets the view measure to the natural size of its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Layout at the measured size gives the view its bounds; without it the view keeps zero
        // bounds and nothing is drawn.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        // ARGB_8888 keeps the pixels outside the drawn label transparent, because a new bitmap
        // starts fully transparent.
        val bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val bitmapCanvas =
            Canvas(
                bitmap,
            )
        root.draw(bitmapCanvas)

        val result =
            BitmapDrawable(
                parent.resources,
                bitmap,
            )
        // Bounds are set to the bitmap size so the drawable already has a size wherever it is
        // placed; for example, a 120x40 px render gets bounds 0, 0, 120, 40.
        result.setBounds(0, 0, bitmap.width, bitmap.height)

        return result
    }

    // Label string resource for the sentiment; empty when there is no sentiment
    private fun getSentimentText(
        sentiment: MessageSentiment,
        context: Context,
    ): String =
        when (sentiment) {
            MessageSentiment.BULLISH -> context.getString(R.string.bullish)
            MessageSentiment.BEARISH -> context.getString(R.string.bearish)
            else -> ""
        }

    // Color resource id for the sentiment label
    private fun getSentimentColor(
        sentiment: MessageSentiment,
        isCryptoThemeEnabled: Boolean,
    ): Int =
        when (sentiment) {
            MessageSentiment.BULLISH -> {
                // The crypto theme changes only the bullish color; bearish and neutral use one
                // color either way.
                if (isCryptoThemeEnabled) {
                    R.color.bullish_text_dark
                } else {
                    R.color.sentiment_bullish_text
                }
            }

            MessageSentiment.BEARISH -> R.color.sentiment_bearish_text

            else -> R.color.sentiment_neutral_text
        }

    /**
     * Returns the cached drawable for the sentiment, creating and storing it on first use. parent
     * supplies the context and resources, and the theme flag picks the bullish slot. Any sentiment
     * other than BULLISH or BEARISH gets null and nothing is cached.
     */
    fun getSentimentDrawable(
        parent: ViewGroup,
        sentiment: MessageSentiment,
        isCryptoThemeEnabled: Boolean,
    ): Drawable? =
        when (sentiment) {
            MessageSentiment.BULLISH -> {
                if (isCryptoThemeEnabled) {
                    // On a hit, the cached instance is returned, so all callers share one Drawable
                    // object. On a miss, the run block stores the new drawable and returns from
                    // the whole function.
                    bullishCryptoDrawable?.let { bullishCryptoDrawable }
                        ?: run {
                            val newDrawable =
                                createSentimentDrawable(
                                    parent,
                                    sentiment,
                                    isCryptoThemeEnabled = true,
                                )
                            bullishCryptoDrawable = newDrawable
                            return bullishCryptoDrawable
                        }
                } else {
                    bullishDrawable?.let { bullishDrawable } ?: run {
                        val newDrawable =
                            createSentimentDrawable(
                                parent,
                                sentiment,
                            )
                        bullishDrawable = newDrawable
                        return bullishDrawable
                    }
                }
            }

            MessageSentiment.BEARISH -> {
                bearishDrawable?.let { bearishDrawable } ?: run {
                    val newDrawable =
                        createSentimentDrawable(
                            parent,
                            sentiment,
                        )
                    bearishDrawable = newDrawable
                    return bearishDrawable
                }
            }

            else -> {
                null
            }
        }
}
