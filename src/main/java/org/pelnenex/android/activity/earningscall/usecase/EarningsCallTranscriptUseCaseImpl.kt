/*
 * Downloads an earnings-call transcript in byte ranges and reveals it gradually.
 * getTranscriptHistory requests bytes from byteOffset onward, advances the offset and adds the
 * parsed lines to fetched. fetchTranscriptFrom later has the mapper move lines before a position
 * into the displayed paragraphs. Both methods share the mutable fields, so resetTranscript, or a
 * call with reset true, must come before loading a different transcript; otherwise the new URL is
 * read from the old offset.
 */
package org.pelnenex.android.activity.earningscall.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.domain.EarningsCallTranscriptDomainMapper
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptDomain
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptLine
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptParagraph
import org.pelnenex.android.activity.earningscall.repository.EarningsCallTranscriptRepository
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState.EarningsCallTranscriptHistoryFailure
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState.EarningsCallTranscriptHistoryNoOp
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState.EarningsCallTranscriptHistorySuccess
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute

class EarningsCallTranscriptUseCaseImpl @Inject constructor(
    private val transcriptRepository: EarningsCallTranscriptRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val mapper: EarningsCallTranscriptDomainMapper,
) : EarningsCallTranscriptUseCase {

    private var currentUrl: String? = null
    /**
     * Next byte to request, sent as an open-ended Range header: for example, 120 becomes
     * "bytes=120-".
     */
    private var byteOffset = 0
    /**
     * Paragraphs already revealed; getTranscript and fetchTranscriptFrom hand out copies of this
     * list.
     */
    private var displayed: List<EarningsCallTranscriptParagraph> = mutableListOf()
    /**
     * Lines parsed from the downloaded chunks. getTranscriptHistory replaces this list with an
     * extended one, and fetchTranscriptFrom reads from it.
     */
    private var fetched: List<EarningsCallTranscriptLine> = mutableListOf()

    /**
     * Discards the throwable, so every history error becomes the Failure state.
     */
    private fun mapHistoryError(throwable: Throwable): UIState {
        return EarningsCallTranscriptHistoryFailure
    }

    override fun getTranscript(): EarningsCallTranscriptDomain {
        return EarningsCallTranscriptDomain(
            paragraphs = displayed.toList(),
            notifyAll = true,
        )
    }

    /**
     * Clears the offset and both lists but leaves currentUrl as it is. The NoOp return lets
     * callers use the reset directly as a state result.
     */
    override fun resetTranscript(): UIState {
        byteOffset = 0
        displayed = mutableListOf()
        fetched = mutableListOf()

        return EarningsCallTranscriptHistoryNoOp
    }

    override suspend fun fetchTranscriptFrom(position: Long): UIState {
        // Nothing has been downloaded yet, so there is nothing to reveal and the mapper is
        // skipped.
        if (fetched.isEmpty()) {
            return EarningsCallTranscriptHistoryNoOp
        }

        synchronized(fetched) {
            // The mapper gets a copy of fetched, so this call cannot alter the fetched list
            // itself.
            val newDisplayed = mapper.flushLinesBefore(displayed, fetched.toMutableList(), position)

            if (newDisplayed != displayed) {
                // notifyAll is true only when the paragraph count changes. Going from 3 to 4
                // paragraphs gives true, while 3 paragraphs with changed content give false.
                val hasNewContent = newDisplayed.size != displayed.size
                displayed = newDisplayed

                val domain = EarningsCallTranscriptDomain(
                    paragraphs = displayed.toList(),
                    notifyAll = hasNewContent,
                )
                return EarningsCallTranscriptHistorySuccess(domain)
            }
        }

        // Reached when the mapper's result equals the paragraphs already displayed.
        return EarningsCallTranscriptHistoryNoOp
    }

    override suspend fun getTranscriptHistory(
        url: String,
        reset: Boolean,
    ): UIState {
        // Update current url and reset if requested
        currentUrl = url

        if (reset) {
            resetTranscript()
        }

        // Example: with byteOffset 0 the request asks for "bytes=0-". A null response or a null
        // body leads to Failure, and a chunk that was read still yields NoOp, because new lines
        // only surface through fetchTranscriptFrom.
        return networkStateHandler.doGetData({ mapHistoryError(it) }) {
            transcriptRepository.getTranscriptHistory(
                url = url,
                range = "bytes=$byteOffset-",
            )?.let { response ->
                response.body()?.string()?.let { chunk ->
                    val contentRange = response.headers()["Content-Range"]
                    // The next offset is derived from the Content-Range header, the chunk and the
                    // old offset. It is computed even for an empty chunk but is kept only in the
                    // branch below.
                    val newOffset = mapper.computeNextOffset(contentRange, chunk, byteOffset)

                    // An empty chunk leaves byteOffset and fetched unchanged, so the next call
                    // requests the same range again.
                    if (chunk.isNotEmpty()) {
                        byteOffset = newOffset
                        synchronized(fetched) {
                            // The chunk is parsed together with a copy of fetched, and the result
                            // replaces the field.
                            fetched = mapper.parseTranscriptLines(fetched.toMutableList(), chunk)
                        }
                    }

                    EarningsCallTranscriptHistoryNoOp
                }

            }.orElseCompute { EarningsCallTranscriptHistoryFailure }
        }
    }
}
