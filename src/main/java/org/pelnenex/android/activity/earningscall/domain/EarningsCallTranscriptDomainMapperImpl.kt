/*
 * Turns a streamed transcript into display paragraphs in two stages. parseTranscriptLines reads
 * newline-separated JSON records into a pending list, and flushLinesBefore later moves pending
 * lines whose start time has passed into a copy of the paragraph list through appendLine.
 * computeNextOffset gives the position of the next chunk. lastRawParagraph persists between calls,
 * so how a line is grouped depends on lines appended earlier on the same instance.
 */
package org.pelnenex.android.activity.earningscall.domain

import javax.inject.Inject
import com.google.gson.Gson
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptLine
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptParagraph
import timber.log.Timber

class EarningsCallTranscriptDomainMapperImpl @Inject constructor() : EarningsCallTranscriptDomainMapper
{
    private val startMarker = "start"
    private val endMarker = "end"
    private var lastRawParagraph = -1

    // Adds a line to the last paragraph when its raw paragraph number matches the previous line's,
    // starts a new paragraph when it is higher, and drops it when it is lower; any exception is
    // logged and the list is returned.
    private fun appendLine(transcript: MutableList<EarningsCallTranscriptParagraph>, line: EarningsCallTranscriptLine): MutableList<EarningsCallTranscriptParagraph> {
        try {
            val text = (line.text ?: line.otherText ?: "")
            // The end text gets its own paragraph with index -1 and leaves lastRawParagraph
            // unchanged.
            if (text == "transcript_end") {
                val paragraph = createParagraph(-1, text)
                transcript.add(paragraph)
                return transcript
            }

            val lineParagraph = line.paragraph?.toInt() ?: -1
            val decoratedLine = "$text "
            // The first line always opens paragraph 0, whatever its raw number, and that raw
            // number becomes the reference for later lines.
            if (transcript.isEmpty()) {
                val paragraph = createParagraph(0, decoratedLine)
                transcript.add(paragraph)
                lastRawParagraph = lineParagraph
                return transcript
            }

            val lastParagraph = transcript.last().paragraphIndex
            if (lastRawParagraph == lineParagraph) {
                val paragraph = transcript.last()
                paragraph.contents += decoratedLine
                return transcript
            }
            // Raw numbers are renumbered consecutively: raw paragraphs 3, 3, 7 give paragraph 0
            // holding both lines from 3, then paragraph 1.
            if (lastRawParagraph < lineParagraph) {
                val paragraph = createParagraph(lastParagraph + 1, decoratedLine)
                transcript.add(paragraph)
                lastRawParagraph = lineParagraph
            }

        } catch (ex: Exception) {
            Timber.tag("EarningsCallTranscriptMapper").i("append new text error; %s", ex.message)
        }
        return transcript
    }

    private fun createParagraph(paragraphIndex: Int, text: String): EarningsCallTranscriptParagraph {
        return EarningsCallTranscriptParagraph(
            paragraphIndex,
            text
        )
    }

    // Builds the line that replaces an end-marker record; appendLine recognises it by its
    // transcript_end text.
    private fun createEndLine(): EarningsCallTranscriptLine {
        return EarningsCallTranscriptLine(
            null,
            null,
            null,
            Int.MAX_VALUE.toString(),
            "transcript_end",
            null,
            null
        )
    }

    override fun parseTranscriptLines(
        pendingTranscript: MutableList<EarningsCallTranscriptLine>,
        newRawData: String?
    ): List<EarningsCallTranscriptLine> {
        // Null data returns the pending list unchanged; otherwise lines are appended to that same
        // list, which is also the return value.
        if (newRawData != null) {
            val gson = Gson()
            val parsedLines = newRawData.lines()
            for (line in parsedLines) {
                if (line.isNotEmpty()) {
                    try {
                        var newLine = gson.fromJson(line, EarningsCallTranscriptLine::class.java)

                        // Start markers are dropped, end markers become the closing line, any
                        // other typed record is skipped, and only records with a paragraph number
                        // join the pending list.
                        if (newLine.type == startMarker) {
                            continue
                        }

                        if (newLine.type == endMarker) {
                            newLine = createEndLine()
                        } else if (newLine.type != null) {
                            continue
                        }

                        if (newLine.paragraph != null) {
                            pendingTranscript.add(newLine)
                        }

                    } catch (ex: Exception) {
                        Timber.tag("EarningsCallTranscriptMapper").i("process pending transcript; %s", ex.message)
                    }
                }
            }
        }
        return pendingTranscript
    }

    override fun computeNextOffset(rangeHeader: String?, rawData: String, existingOffset: Int): Int {
        var nextOffset : Int
        // Without a usable header the offset advances by the chunk's length: existing offset 1024
        // plus 500 characters gives 1524.
        if (rangeHeader != null) {
            nextOffset = try {
                // Reads the range end from a Content-Range style value: "bytes 0-1023/4096" gives
                // 1024, the offset after the last byte.
                rangeHeader.split("/")[0].split("-")[1].toInt() + 1
            } catch (ex: Exception) {
                Timber.tag("EarningsCallTranscriptMapper").i("header parse error; %s", ex.message)
                existingOffset + rawData.length
            }
        }else {
            nextOffset = existingOffset + rawData.length
        }
        return nextOffset
    }

    override fun flushLinesBefore(
        transcript: List<EarningsCallTranscriptParagraph>,
        transcriptLines: MutableList<EarningsCallTranscriptLine>,
        beforeTime: Long
    ): List<EarningsCallTranscriptParagraph> {
        val iterator = transcriptLines.iterator()
        // Paragraphs are copied so appendLine can extend contents without changing the caller's
        // list or its paragraphs.
        val transcriptCopy = transcript.map {it.copy()}.toMutableList()
        while (iterator.hasNext()) {
            val line = iterator.next()

            // Lines with no paragraph number are discarded rather than kept pending.
            if (line.paragraph == null) {
                iterator.remove()
                continue
            }

            val startTime = line.startTime
            // startTime is scaled by 1000 before the comparison: with beforeTime 15000, a line
            // starting at 12 is flushed and removed, while one starting at 16 stays pending.
            if (startTime != null && (startTime * 1000) < beforeTime) {
                appendLine(transcriptCopy, line)
                iterator.remove()
            }
        }
        return transcriptCopy
    }
}
