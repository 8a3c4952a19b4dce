/*
 * Turns text containing cashtags, mentions, hashtags and links into an Editable in which each
 * requested token is collapsed to a single non-breaking space carrying an ImageTextSpan,
 * optionally with a round logo made from a fetched bitmap. measureInsertion and applyResharePost
 * each build a list of ImageSpanData whose positions are the token's start in the source text plus
 * 2 for every earlier request. fetchBitmapsAndBuildEditable then loads logos through the Fresco
 * pipeline in parallel, and buildImageTextEditable undoes that +2 offset while replacing tokens
 * from left to right. The show-logos display setting is read both when requests are built and when
 * bitmaps are fetched, and an image URL ending in placeholder.png is treated as no image.
 */
package org.pelnenex.android.activity.compose.usecase

import javax.inject.Inject
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import androidx.core.net.toUri

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

import kotlin.coroutines.resume

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.compose.customviews.ImageTextSpan
import org.pelnenex.android.activity.compose.model.DefaultAutocompleteSymbolLookupEntry
import org.pelnenex.android.activity.compose.model.DrawableResult
import org.pelnenex.android.activity.compose.model.ImageSpanData
import org.pelnenex.android.activity.compose.model.TextMetricsForImageScaling
import org.pelnenex.android.activity.compose.model.TokenizedPasteTicker
import org.pelnenex.android.activity.compose.usecase.ImageTextUseCaseImpl.Companion.ResharePostContext
import org.pelnenex.android.activity.compose.uistate.PostMessageAutocompleteUIState
import org.pelnenex.android.activity.search.usecase.SearchUseCase
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry
import org.pelnenex.android.activity.symbol.feed.model.TokenizedType
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Uses searchUseCase only for the symbol lookup in measureInsertion, and displaySettingsRepository
 * for the show-logos switch.
 */
class ImageTextUseCaseImpl @Inject constructor(private val searchUseCase: SearchUseCase, private val displaySettingsRepository: DisplaySettingsRepository) :
    ImageTextUseCase {

    /**
     * Single thread on which Fresco delivers subscriber callbacks, so circular drawables are drawn
     * one at a time off the main thread however many fetches run in parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns the text with every request replaced by an image span, building one DrawableResult
     * per request and always passing them through buildImageTextEditable, except when there are no
     * requests, in which case the text comes back without spans.
     */
    override suspend fun fetchBitmapsAndBuildEditable(
        imageRequests: List<ImageSpanData>,
        insertedText: String?,
        textMetricsForScaling: TextMetricsForImageScaling,
        shouldTruncateToMaxLength: Boolean
    ): Editable {
        val textToUse = insertedText ?: ""
        if (imageRequests.isEmpty()) {
            return SpannableStringBuilder(textToUse)
        }

        // Async children on Dispatchers.Default add to this list concurrently, so it has to be
        // synchronized; entries arrive in completion order, not position order.
        val results = Collections.synchronizedList<DrawableResult>(ArrayList<DrawableResult>())
        
        // With logos switched off nothing is fetched: every request gets a result with no drawable
        // and no URL, which makes buildImageTextEditable show the original token text inside the
        // span.
        if (!displaySettingsRepository.getShowLogosInPosts()) {
            imageRequests.forEach { request ->
                results.add(
                    DrawableResult(
                        drawable = null,
                        position = request.position,
                        originalText = request.originalText,
                        word = request.word,
                        imageUrl = null,
                        actualSymbol = request.actualSymbolText
                    )
                )
            }
            // Sorting matters because buildImageTextEditable shifts each position by the lengths
            // of the tokens already replaced to its left.
            return buildImageTextEditable(results.sortedBy { it.position }, textToUse, textMetricsForScaling, shouldTruncateToMaxLength)
        }

        // coroutineScope suspends until every async child finishes and cancels the remaining
        // fetches if this coroutine is cancelled.
        coroutineScope {
            imageRequests.map { drawableRequest ->
                async(Dispatchers.Default) {
                    val posCopy = drawableRequest.position
                    val origCopy = drawableRequest.originalText
                    val wordCopy = drawableRequest.word
                    val imageUrlCopy: String? = drawableRequest.imageUrl
                    val actualSymbolCopy = drawableRequest.actualSymbolText

                    // A missing URL or one ending in placeholder.png yields a text-only result
                    // without touching Fresco.
                    val finalDrawableResult: DrawableResult =
                        if (imageUrlCopy == null || imageUrlCopy.endsWith("placeholder.png")) {
                            DrawableResult(null, posCopy, origCopy, wordCopy, null, actualSymbolCopy)
                        } else {
                            val request = ImageRequestBuilder.newBuilderWithSource(imageUrlCopy.toUri())
                                .build()
                            val dataSource: DataSource<CloseableReference<CloseableImage?>?> =
                                Fresco.getImagePipeline().fetchDecodedImage(request, null)

                            // Bridges the callback-based DataSource into a suspension; the result,
                            // failure and exception paths below all resume with a DrawableResult,
                            // so a failed image becomes a text-only span instead of an exception.
                            suspendCancellableCoroutine { continuation ->
                                try {
                                    dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                                        // The bitmap handed to this callback is only valid until
                                        // it returns, so the circular copy is drawn here, on the
                                        // executor thread, before resuming.
                                        override fun onNewResultImpl(bitmap: Bitmap?) {
                                            var resultForImage: DrawableResult
                                            if (bitmap != null) {
                                                resultForImage = createCircularDrawable(
                                                    bitmap, posCopy, origCopy, wordCopy, actualSymbolCopy, imageUrlCopy, textMetricsForScaling
                                                )
                                            } else {
                                                resultForImage = DrawableResult(
                                                    null,
                                                    posCopy,
                                                    origCopy,
                                                    wordCopy,
                                                    null,
                                                    actualSymbolCopy
                                                )
                                            }
                                            // The guard prevents a second resume, which would
                                            // throw on an already completed continuation.
                                            if (!continuation.isCompleted) {
                                                continuation.resume(resultForImage)
                                            }
                                            // Closing releases the pipeline's reference to the
                                            // decoded image once the circular copy exists.
                                            dataSource.close()
                                        }

                                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                                            if (!continuation.isCompleted) {
                                                continuation.resume(
                                                    DrawableResult(null, posCopy, origCopy, wordCopy, null, actualSymbolCopy)
                                                )
                                            }
                                            dataSource.close()
                                        }
                                    }, executor)

                                    // Cancelling the surrounding scope closes the data source so
                                    // an in-flight fetch is abandoned.
                                    continuation.invokeOnCancellation {
                                        dataSource.close()
                                    }
                                } catch (e: Throwable) {
                                    if (!continuation.isCompleted) {
                                        continuation.resume(DrawableResult(null, posCopy, origCopy, wordCopy, null, actualSymbolCopy))
                                    }
                                    dataSource.close()
                                }
                            }
                        }
                    results.add(finalDrawableResult)
                }
            }.awaitAll()
        }
        return buildImageTextEditable(results.sortedBy { it.position }, textToUse, textMetricsForScaling, shouldTruncateToMaxLength)
    }

    /**
     * Rebuilds a tokenized post body into text plus image requests and hands them to
     * fetchBitmapsAndBuildEditable; resharePostContext decides which token kinds survive. For
     * example, TEXT "Look ", CASHTAG "$AAPL" and TEXT " up" give "Look $AAPL up" with one request
     * at 5 under RESHARE, but "$AAPL " with a request at 0 under COMPOSE. A null context keeps
     * only cashtags, with no trailing space.
     */
    override suspend fun applyResharePost(resharePostTokenizedBody: MutableList<TokenizedEntry?>, textMetricsForScaling: TextMetricsForImageScaling, resharePostContext: ResharePostContext?): Editable {
        val resharePostTickers: MutableList<TokenizedPasteTicker> = ArrayList<TokenizedPasteTicker>()
        // Running length of resharePostText, used as the start of the next recorded token.
        var cumulativeSymbolStartPositionInEditable = 0
        val resharePostText = StringBuilder("")
        for (entry in resharePostTokenizedBody) {
            // A null entry in the body throws here.
            when (entry!!.type) {
                TokenizedType.TEXT -> {
                    if (resharePostContext == ResharePostContext.RESHARE || resharePostContext == ResharePostContext.GENERAL) {
                        val startText = entry.data["text"] as String?
                        if (startText != null) {
                            cumulativeSymbolStartPositionInEditable += startText.length
                            resharePostText.append(startText)
                        }
                    }
                }
                // Cashtags are kept in every context; the ticker is built from the symbol field
                // with a $ added, while the visible text comes from the text field.
                TokenizedType.CASHTAG -> {
                    val startText = entry.data["text"] as String?
                    if (startText != null) {
                        val tickerDataEntry = TokenizedPasteTicker(
                            "$"+entry.data["symbol"], startText,
                            cumulativeSymbolStartPositionInEditable, cumulativeSymbolStartPositionInEditable + startText.length,
                            entry.data["logo_url"] as String?)
                        resharePostTickers.add(tickerDataEntry)

                        cumulativeSymbolStartPositionInEditable += startText.length
                        resharePostText.append(startText)
                        // In COMPOSE the space is both appended and counted, so the next token's
                        // start stays aligned with the text.
                        if (resharePostContext==ResharePostContext.COMPOSE) {
                            cumulativeSymbolStartPositionInEditable++
                            resharePostText.append(" ")
                        }
                    }
                }
                // Mentions, hashtags and links become requests only in RESHARE, and never with a
                // logo URL.
                TokenizedType.MENTION, TokenizedType.HASHTAG, TokenizedType.LINK -> {
                    if (resharePostContext == ResharePostContext.RESHARE) {
                        val startText = entry.data["text"] as String?
                        if (startText != null) {
                            resharePostTickers.add(TokenizedPasteTicker(startText, startText,
                                cumulativeSymbolStartPositionInEditable, cumulativeSymbolStartPositionInEditable+ startText.length, null))
                            cumulativeSymbolStartPositionInEditable += startText.length
                            resharePostText.append(startText)
                        }
                    }
                }
                else -> { /* Other types are skipped */ }
            }
        }
        val drawableRequestsList: MutableList<ImageSpanData> = ArrayList<ImageSpanData>()
        var currentCumulativeAdjustment = 0 // Adds 2 for every preceding ticker
        for (ticketData in resharePostTickers) {
            val imageUrl = ticketData.url
            // Same placeholder and show-logos rules as in measureInsertion, applied per ticker.
            val finalImageUrl = if (imageUrl?.endsWith("placeholder.png") == true) {
                null
            } else {
                if (displaySettingsRepository.getShowLogosInPosts()) {
                    imageUrl
                } else {
                    null
                }
            }
            // A null word falls back to an empty originalText, which insertReplacement treats as a
            // pure insertion.
            drawableRequestsList.add(
                ImageSpanData(
                    imageUrl = finalImageUrl,
                    position = ticketData.start + currentCumulativeAdjustment,
                    originalText = ticketData.word ?: "",
                    word = ticketData.word ?: "",
                    actualSymbolText = ticketData.ticker
                )
            )
            currentCumulativeAdjustment += 2 // Subsequent tickers in paste need to account for previous changes
        }
        // Only RESHARE output is cut to 300 characters.
        return fetchBitmapsAndBuildEditable(drawableRequestsList, resharePostText.toString(), textMetricsForScaling,resharePostContext==ResharePostContext.RESHARE)
    }

    /**
     * Finds $, @ and # tokens in text about to be inserted and returns image requests for them,
     * with positions relative to textToTokenize plus 2 per earlier request. The two flags say
     * whether the insertion touches a non-space character on either side, in which case a token at
     * that edge is part of a longer word and is ignored.
     */
    override suspend fun measureInsertion(
        textToTokenize: String,
        precededByNonWhitespace: Boolean,
        followedByNonWhitespace: Boolean
    ): List<ImageSpanData> {
        val detectedTickers = mutableListOf<TokenizedPasteTicker>()
        // A token is one prefix character followed by at least one letter, digit, dot or
        // underscore, e.g. "$BRK.B" or "@some_user".
        val pattern = Pattern.compile("[\\$@#][A-Za-z0-9._]+(?:_F|_f)?")
        val matcher = pattern.matcher(textToTokenize)

        while (matcher.find()) {
            val matchedTickerText = matcher.group()
            val matchStart = matcher.start()
            val matchEnd = matcher.end()
            val wordLength = matchEnd - matchStart

            // For example, inserting "$AAPL is up" directly after "abc" skips the match at 0,
            // because the text would read "abc$AAPL".
            if ((matchStart == 0 && precededByNonWhitespace) ||
                (matchEnd == textToTokenize.length && followedByNonWhitespace)
            ) {
                continue
            }
            detectedTickers.add(
                TokenizedPasteTicker(
                    ticker = matchedTickerText,
                    start = matchStart,
                    count = wordLength,
                    url = null
                )
            )
        }

        if (detectedTickers.isEmpty()) {
            return emptyList()
        }

        // Only cashtags are looked up, each once and in a single request: "$aapl $TSLA $aapl"
        // queries "aapl,TSLA", case preserved.
        val symbolsToFetch = detectedTickers
            .map { it.ticker }
            .filter { it.startsWith("$") }
            .map { it.removePrefix("$") } // Fetch symbols without the '$' for the API
            .toSet() // Use a Set to only fetch unique symbols

        // A failed or non-success lookup leaves the map empty, so every cashtag is then dropped by
        // the check below.
        val symbolLookupResults = getImageUrlForSymbols(symbolsToFetch.joinToString(",")) ?: emptyMap()
        val drawableRequests = mutableListOf<ImageSpanData>()
        var cumulativeAdjustment = 0
        detectedTickers.forEach { detectedTicker ->
            val tickerSymbolFromToken = detectedTicker.ticker
            val originalStartIndex = detectedTicker.start

            // The map is keyed by the uppercased symbol without $, so "$aapl" looks up "AAPL"; @
            // and # tokens keep their prefix in the key.
            val lookupKey = tickerSymbolFromToken.removePrefix("$").uppercase() // Match key used in map
            val lookupEntry = symbolLookupResults[lookupKey]

            // The $ prefixes are added only when the lookup supplies the matching field; without
            // an entry the raw token is used both for display and as the actual symbol.
            val spannedReplacementText = if (lookupEntry?.symbolDisplay != null) "$" else ""
            val spannedActualSymbolPrefix = if (lookupEntry?.symbol != null) "$" else ""

            val imageUrlForDrawable = lookupEntry?.logoUrl
            val actualSymbolForJson =
                lookupEntry?.symbol?.let { spannedActualSymbolPrefix + it }.orElseCompute {
                    identitySymbol(tickerSymbolFromToken)
                }
            val symbolDisplayForDrawable = spannedReplacementText + (lookupEntry?.symbolDisplay ?: detectedTicker.ticker)

            // Cashtags are kept only when the lookup returned a logo URL; @ and # tokens can never
            // be in symbolsToFetch, so they always pass.
            if (imageUrlForDrawable != null || tickerSymbolFromToken.removePrefix("$") !in symbolsToFetch) {
                val finalImageUrl = if (imageUrlForDrawable?.endsWith("placeholder.png") == true) {
                    null
                } else {
                    if (displaySettingsRepository.getShowLogosInPosts()) {
                        imageUrlForDrawable
                    } else {
                        null
                    }
                }
                drawableRequests.add(
                    ImageSpanData(
                        imageUrl = finalImageUrl,
                        position = originalStartIndex + cumulativeAdjustment,
                        originalText = tickerSymbolFromToken,
                        word = symbolDisplayForDrawable,
                        actualSymbolText = actualSymbolForJson
                    )
                )
                // Each kept request adds 2 to later positions, the offset buildImageTextEditable
                // expects; skipped tokens add nothing because they are never replaced.
                val widthIsTwoSymbols = 2
                cumulativeAdjustment += widthIsTwoSymbols
            }
        }
        return drawableRequests
    }

    /**
     * Replaces each result's original text, in ascending position order, with one non-breaking
     * space carrying an ImageTextSpan. Positions are decoded by subtracting originalText.length +
     * 1 for every earlier result, which cancels both the +2 encoding and the shrink of each
     * replacement: for "$AAPL and $TSLA" the requests are 0 and 12, the first replacement leaves
     * 11 characters and an adjustment of 6, so the second lands at 12 - 6 = 6, where $TSLA now
     * starts.
     */
    private fun buildImageTextEditable(
        drawableResults: List<DrawableResult>,
        insertedText: String,
        textMetricsForScaling: TextMetricsForImageScaling,
        shouldTruncateToMaxLength: Boolean
    ): Editable {
        var editable = SpannableStringBuilder(insertedText)
        var cumulativeAdjustment = 0
        for (result in drawableResults) {
            val originalText = result.originalText
            val imageUrl = result.imageUrl
            // Text shown next to the image: the original text, or space + display word when there is an image
            var spannedWord = if (imageUrl == null) {
                originalText
            } else
            {
                " "+result.word
            }
            if (originalText.startsWith("$")) { spannedWord = spannedWord.uppercase(Locale.US) } // Ensure $ is uppercase for display
            val inserted = SpannableString("\u00A0") // NON-BREAKING SPACE

            val span = ImageTextSpan(result.drawable, spannedWord, result.actualSymbol, result.imageUrl, textMetricsForScaling.fontMetrics)

            inserted.setSpan(span, 0, inserted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Clamping keeps an out-of-range position from throwing; anything past the end is
            // placed at the end.
            val actualEditablePosition = (result.position - cumulativeAdjustment).coerceIn(0, editable.length)

            // Replace the original text at the position with the span
            insertReplacement(editable, actualEditablePosition, originalText, inserted)

            // The original text collapsed to one character, and each request position carries +2 per earlier token
            cumulativeAdjustment += originalText.length + 1
        }

        // The limit counts each span as one character; when it is exceeded the text is cut at 300
        // and "..." appended, giving 303 characters.
        if (shouldTruncateToMaxLength && editable.length > 300) {
            editable.delete(300, editable.length)
            editable.append("...")
        }
        return editable
    }

    // Helper to create a circular drawable from a bitmap
    private fun createCircularDrawable(
        bitmap: Bitmap,
        position: Int,
        originalText: String,
        word: String,
        actualSymbolFromToken: String,
        imageUrl: String?,
        textMetricsForScaling: TextMetricsForImageScaling
    ): DrawableResult {
        // The source is stretched to an imageSizePx square without keeping its aspect ratio, then
        // used as a shader so the circle below is filled with the image while the corners of the
        // new bitmap stay transparent.
        val desiredSizePx = textMetricsForScaling.imageSizePx
        val scaledBitmap = bitmap.scale(desiredSizePx, desiredSizePx)

        val resultBitmap = createBitmap(desiredSizePx, desiredSizePx)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val shader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader

        // Centre and radius are half the side, so the circle touches all four edges; with
        // imageSizePx 48 it is centred at (24, 24) with radius 24.
        canvas.drawCircle(
            desiredSizePx / 2f,
            desiredSizePx / 2f,
            desiredSizePx / 2f,
            paint
        )
        // Wrapping with the application resources lets the drawable take on the display density.
        val drawable = resultBitmap.toDrawable(STApplication.instance.resources)
        return DrawableResult(
            drawable,
            position,
            originalText,
            word,
            imageUrl,
            actualSymbolFromToken
        )
    }

    /**
     * Returns its argument unchanged; it is the fallback actual symbol when the lookup has none.
     */
    private fun identitySymbol(symbol: String): String {
        return symbol
    }

    /**
     * Issues one quote lookup for a comma-separated symbol list and returns its results map, or
     * null for any other UI state.
     */
    private suspend fun getImageUrlForSymbols(symbol: String): Map<String, DefaultAutocompleteSymbolLookupEntry>? {
        val loadQuoteResponse = searchUseCase.loadQuotes(symbol)
        if (loadQuoteResponse is PostMessageAutocompleteUIState.AutocompleteLookupSuccess) {
            return loadQuoteResponse.response.results
        }
        return null
    }

    /**
     * Replaces orig at pos when the text there matches, otherwise only inserts; callers rely on
     * the match case to shrink the text by orig.length - 1.
     */
    private fun insertReplacement(
        editable: SpannableStringBuilder,
        pos: Int,
        orig: String,
        replacement: CharSequence
    ) {
        // On an empty editable there is nothing to match, so the replacement simply becomes the
        // whole text.
        if (editable.isEmpty()) {
            editable.append(replacement) // Handles replacement being empty too
            return
        }

        // Coerce pos to be within valid bounds [0, editable.length]
        val clampedPos = editable.length.takeIf{pos>it} ?: pos.coerceAtLeast(0)
        val origLength = orig.length
        val lengthOfEditable = editable.length

        if (origLength == 0) {
            // Original text is empty, so just insert replacement at clampedPos
            editable.insert(clampedPos, replacement)
            return
        }

        val endOfOrigTheoretical = clampedPos + orig.length
        if (endOfOrigTheoretical <= lengthOfEditable) {
            // The segment editable[clampedPos .. endOfOrigTheoretical-1] exists and has length orig.length.
            // Now, check if it matches 'orig'.
            // Check if editable.substring(clampedPos, endOfOrigTheoretical) == orig:
            val sub = editable.subSequence(clampedPos, endOfOrigTheoretical).toString()
            // For example, editable "$AAPL up", pos 0 and orig "$AAPL" leave the span character
            // followed by " up"; with orig "$TSLA" nothing is deleted and the span character is
            // placed before "$AAPL up".
            if (sub == orig) {
                editable.delete(clampedPos, endOfOrigTheoretical)
                editable.insert(clampedPos, replacement)
                return
            }
        }

        // Fallback: If orig is not found at clampedPos, or the segment is too short,
        // just insert the replacement at clampedPos.
        editable.insert(clampedPos, replacement)
    }

    /**
     * ResharePostContext selects what applyResharePost keeps: RESHARE keeps every token kind and
     * truncates, COMPOSE keeps only cashtags each followed by a space, GENERAL keeps text and
     * cashtags.
     */
    companion object {
        enum class ResharePostContext {
            RESHARE,
            COMPOSE,
            GENERAL
        }
    }

}
