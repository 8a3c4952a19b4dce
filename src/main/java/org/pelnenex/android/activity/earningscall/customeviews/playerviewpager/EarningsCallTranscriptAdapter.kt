/*
 * Shows transcript paragraphs in a RecyclerView, one EarningsCallTranscriptViewHolder per
 * paragraph, from a list that updateTranscript replaces wholesale.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallTranscriptParagraphViewBinding
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptDomain
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptParagraph

class EarningsCallTranscriptAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var paragraphs: List<EarningsCallTranscriptParagraph>? = null

    override fun getItemCount(): Int {
        return paragraphs?.size ?: 0
    }
    
    fun updateTranscript(transcriptDomain: EarningsCallTranscriptDomain) {
        paragraphs = transcriptDomain.paragraphs
        // A null paragraph list sends no notification, though the item count already reads zero.
        // When notifyAll is false only position 0 is redrawn, so changes elsewhere in the new list
        // stay unseen until the next full refresh.
        paragraphs?.let {
            if (transcriptDomain.notifyAll) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(0)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        paragraphs?.let {
            (holder as EarningsCallTranscriptViewHolder).bindParagraph(it[position].contents)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EarningsCallTranscriptViewHolder(
            EarningsCallTranscriptParagraphViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
