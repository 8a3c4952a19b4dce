/*
 * Pairs a paragraph index with nullable contents that stay reassignable after creation.
 */
package org.pelnenex.android.activity.earningscall.model.transcripts

data class EarningsCallTranscriptParagraph(val paragraphIndex: Int, var contents: String?)
