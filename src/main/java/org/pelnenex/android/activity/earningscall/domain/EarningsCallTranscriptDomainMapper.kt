/*
 * Declares the three steps of incremental transcript loading: parsing a raw chunk into pending
 * lines, working out where the next chunk starts, and moving lines whose time has passed into
 * paragraphs.
 */
package org.pelnenex.android.activity.earningscall.domain

import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptLine
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptParagraph

interface EarningsCallTranscriptDomainMapper {
    fun parseTranscriptLines(pendingTranscript: MutableList<EarningsCallTranscriptLine>, newRawData: String?): List<EarningsCallTranscriptLine>
    fun computeNextOffset(rangeHeader: String?, rawData: String, existingOffset: Int): Int
    fun flushLinesBefore(transcript: List<EarningsCallTranscriptParagraph>, transcriptLines: MutableList<EarningsCallTranscriptLine>, beforeTime: Long): List<EarningsCallTranscriptParagraph>
}
