/*
 * Bundles transcript paragraphs together with a notifyAll Boolean flag.
 */
package org.pelnenex.android.activity.earningscall.model.transcripts

data class EarningsCallTranscriptDomain(
    val paragraphs: List<EarningsCallTranscriptParagraph>,
    val notifyAll: Boolean
)
