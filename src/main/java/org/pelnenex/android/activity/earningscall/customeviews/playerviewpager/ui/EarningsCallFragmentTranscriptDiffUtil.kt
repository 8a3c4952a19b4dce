/*
 * Lets a RecyclerView list adapter diff transcript paragraphs, using paragraphIndex as each row's
 * identity and contents to decide whether a row must be redrawn.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui

import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptParagraph

class EarningsCallFragmentTranscriptDiffUtil : DiffUtil.ItemCallback<EarningsCallTranscriptParagraph>() {

    override fun areItemsTheSame(oldItem: EarningsCallTranscriptParagraph, newItem: EarningsCallTranscriptParagraph): Boolean {
        return oldItem.paragraphIndex == newItem.paragraphIndex
    }

    override fun areContentsTheSame(oldItem: EarningsCallTranscriptParagraph, newItem: EarningsCallTranscriptParagraph): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame matched, so the result depends
        // on contents; changed text rebinds the row.
        return when {
            oldItem.paragraphIndex != newItem.paragraphIndex -> false
            else -> oldItem.contents == newItem.contents
        }
    }
}
