/*
 * Builds the styled body of a stream message from its tokenized parts. Each text, link, cashtag,
 * mention and hashtag token is appended in list order to one SpannableStringBuilder, and each
 * tappable token records its character range and action type in a parallel list. A cashtag can get
 * an inline circular logo, drawn by a DraweeSpan from createFrescoDraweeSpan, placed in front of
 * the symbol. The finished text is cut to the length messageUtilsV2 allows, and
 * createSentimentSpannable adds a sentiment marker to both the cut and uncut versions. Any
 * exception while building yields an empty result instead of propagating.
 */
package org.pelnenex.android.activity.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.span.DraweeSpan
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.symbol.feed.model.MessageSentiment
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageAction
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageActionParam
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageWithActionParam
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry
import org.pelnenex.android.activity.symbol.feed.model.TokenizedType
import org.pelnenex.android.activity.symbol.feed.views.NoBreakSpan
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber
import javax.inject.Inject

class DraweeSpanUtilityImpl @Inject constructor(
    private val applicationContext: Context,
    private val generalUtilsV2: GeneralUtilsV2,
    private val messageUtilsV2: MessageUtilsV2,
) :
    DraweeSpanUtility {
    companion object {
        /**
         * An empty result with no body and no action ranges, returned for a null token list and
         * after any exception in createMessageWithActions.
         */
        private fun createEmptyParam(): StreamMessageWithActionParam {
            return StreamMessageWithActionParam(
                null, listOf()
            )
        }
    }

    /**
     * Returns the text unchanged when the sentiment is null or NONE; any other sentiment appends
     * two spaces and a B after the text, so a truncated body gets the marker after its ellipsis.
     */
    private fun createSentimentSpannable(
        spannableText: CharSequence,
        messageSentiment: MessageSentiment?,
    ): SpannableString {
        return if (messageSentiment != null) {
            when (messageSentiment) {
                MessageSentiment.NONE -> SpannableString(spannableText)
                else -> {
                    val spannableStringBuilder = SpannableStringBuilder(spannableText)
                    spannableStringBuilder.append("  B")
                    SpannableString(spannableStringBuilder)
                }
            }
        } else SpannableString(spannableText)
    }

    /**
     * Action offsets are indexes into the builder at the moment each token is appended, so tokens
     * must be handled in list order; appending anything else first would shift every later range.
     */
    @SuppressLint("LogNotTimber")
    override fun createMessageWithActions(
        tokenizedBody: List<TokenizedEntry>?, messageSentiment: MessageSentiment?,
        isLogosOnCashtagsInStreamsEnabled: Boolean,
    ): StreamMessageWithActionParam {
        return try {
            if (tokenizedBody == null) {
                // A null list returns early through orElseCompute with the empty result as its
                // fallback, skipping the logging and truncation below.
                return tokenizedBody.orElseCompute {
                    createEmptyParam()
                }
            }
            val builder = SpannableStringBuilder()
            val actionTokens = mutableListOf<StreamMessageActionParam>()

            tokenizedBody.forEach {

                // A token without a text entry adds nothing, not even an action range, and token
                // types not matched below are skipped as well.
                val value = it.data["text"] as String?

                when (it.type) {
                    TokenizedType.TEXT -> {
                        value?.run {
                            builder.append(this)
                        }
                    }

                    TokenizedType.LINK -> {
                        value?.run {
                            // The range covers exactly the appended text, e.g. a 12-character link
                            // appended when the builder holds 30 characters spans 30 to 42; a
                            // missing url key gives an empty label.
                            val startIndex = builder.length
                            val endIndex = builder.length + this.length
                            val eventLabel = it.data["url"] as String? ?: ""
                            actionTokens.add(
                                StreamMessageActionParam(
                                    eventLabel,
                                    startIndex,
                                    endIndex,
                                    StreamMessageAction.HTTP_URL

                                )
                            )
                            builder.append(this)
                        }
                    }

                    TokenizedType.CASHTAG -> {
                        value?.run {
                            val startIndex = builder.length
                            val endIndex = startIndex + this.length
                            // The logo is only looked up when the flag is on; a missing logo_url
                            // or one containing placeholder.png falls back to plain symbol text.
                            val logoUrl = if (isLogosOnCashtagsInStreamsEnabled) it.data["logo_url"] as String? else null
                            var isLogoLoaded = false
                            if (logoUrl != null && !logoUrl.contains("placeholder.png")) { // Only show logo in case its available
                                // object replacement character carries the logo span, followed by a no-break space
                                val spannableString = "\uFFFC\u00A0$this"
                                // Example: with 10 characters already built and a 4-character
                                // symbol, these 6 characters occupy 10 to 16, the image span
                                // covers only index 10, and NoBreakSpan covers all of 10 to 16.
                                builder.append(spannableString)
                                builder.setSpan(
                                    createFrescoDraweeSpan(
                                        logoUrl,
                                        asCircle = true,
                                    ),
                                    startIndex,
                                    startIndex + 1,
                                    SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                                builder.setSpan(
                                    NoBreakSpan(),
                                    startIndex,
                                    startIndex + spannableString.length,
                                    SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                                isLogoLoaded = true

                            }
                            val eventLabel = it.data["symbol"] as String? ?: ""
                            // With a logo the range includes the two inserted characters, 10 to 16
                            // in the example; without one it is just the symbol, 10 to 14, and the
                            // symbol is appended below instead.
                            actionTokens.add(
                                StreamMessageActionParam(
                                    eventLabel,
                                    startIndex,
                                    if (isLogoLoaded) startIndex + this.length + 2 else endIndex,
                                    StreamMessageAction.CASHTAG

                                )
                            )
                            if (!isLogoLoaded) {
                                builder.append(this)
                            }

                        }
                    }

                    TokenizedType.MENTION -> {
                        // Mentions and hashtags use their own display text as the action label,
                        // whereas links and cashtags read the url and symbol keys.
                        value?.run {
                            val startIndex = builder.length
                            val endIndex = builder.length + this.length
                            actionTokens.add(
                                StreamMessageActionParam(
                                    this,
                                    startIndex,
                                    endIndex,
                                    StreamMessageAction.MENTION

                                )
                            )
                            builder.append(this)
                        }
                    }

                    TokenizedType.HASHTAG -> {
                        value?.run {
                            val startIndex = builder.length
                            val endIndex = builder.length + this.length
                            actionTokens.add(
                                StreamMessageActionParam(
                                    this,
                                    startIndex,
                                    endIndex,
                                    StreamMessageAction.HASHTAG
                                )
                            )
                            builder.append(this)
                        }
                    }

                    else -> {}
                }
            }


            Timber.tag("DraweeSpanUtility").i("Tags process done")
            val totalLength = builder.length
            val messageStr = builder.toString()
            // getLineLimitedLength decides how many characters to keep; the body is cut only when
            // the built text is longer than that.
            val endIndex = messageUtilsV2.getLineLimitedLength(messageStr)
            return if (totalLength > endIndex) {
                // This constructor copies the first endIndex characters with the spans inside
                // them, then adds an ellipsis; action ranges stay as measured on the full text,
                // which is kept as unTruncatedMessageBody with truncatedMessageLength recording
                // the cut point.
                val truncated = SpannableStringBuilder(builder, 0, endIndex).append('\u2026')
                Timber.tag("DraweeSpanUtility").i("Message truncation done")
                StreamMessageWithActionParam(
                    messageBody = createSentimentSpannable(truncated, messageSentiment),
                    streamMessageActionParamList = actionTokens.toList(),
                    needsTruncation = true,
                    unTruncatedMessageBody = createSentimentSpannable(builder, messageSentiment),
                    truncatedMessageLength = endIndex
                )

            } else {
                Timber.tag("DraweeSpanUtility").i(
                    "Message truncation not required"
                )
                // Nothing was cut, so the same spannable serves as both body and untruncated body.
                val message = createSentimentSpannable(builder, messageSentiment)
                StreamMessageWithActionParam(
                    messageBody = message,
                    streamMessageActionParamList = actionTokens.toList(),
                    unTruncatedMessageBody = message
                )
            }
        } catch (e: Exception) {
            // Any failure while building is logged and reported through generalUtilsV2, and the
            // caller gets the empty result rather than a partial one.
            Timber.tag("DraweeSpanUtility").e("Exception: ${e.message}")
            generalUtilsV2.logException(e)
            createEmptyParam()
        }


    }

    /**
     * Pairs a hierarchy with the given scale type, optionally rounded to a circle, with a
     * controller whose request is resized to 256 by 256, and wraps the holder in a DraweeSpan with
     * the given vertical alignment. Loading goes through Fresco, so Fresco must be initialized
     * before this is called; load failures are only logged.
     */
    override fun createFrescoDraweeSpan(
        imageUrl: String,
        asCircle: Boolean,
        scaleType: ScalingUtils.ScaleType,
        verticalAlignment: Int,
    ): DraweeSpan {
        val builder: GenericDraweeHierarchyBuilder =
            GenericDraweeHierarchyBuilder(applicationContext.resources)
                .setActualImageScaleType(scaleType)
        val hierarchy: GenericDraweeHierarchy
        if (asCircle) {
            builder.setRoundingParams(RoundingParams.asCircle())
            hierarchy = builder.build()
        } else {
            hierarchy = builder.build()
        }
        val request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(imageUrl))
            .setResizeOptions(ResizeOptions(256, 256))
            .build()


        val holder = DraweeHolder.create(hierarchy, applicationContext)
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                // Nothing happens on success; the listener exists only to log failures.
                @SuppressLint("LogNotTimber")
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?,
                ) {
                }

                @SuppressLint("LogNotTimber")
                override fun onFailure(id: String, throwable: Throwable) {
                    Timber.tag("Fresco").e("Load failed for $imageUrl, $throwable")
                }
            })
            .build()
        holder.controller = controller
        return DraweeSpan(holder, verticalAlignment)
    }
}
