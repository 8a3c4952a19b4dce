/*
 * Binds one transcript paragraph, showing either its text or an ended layout.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallTranscriptParagraphViewBinding
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class EarningsCallTranscriptViewHolder (private val binding: EarningsCallTranscriptParagraphViewBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindParagraph(paragraphContents: String?) {
        // A null paragraph changes nothing, leaving a recycled view as it was last bound.
        paragraphContents?.let { contents ->
            if(paragraphContents == "transcript_end") {
                binding.transcriptParagraphTV.setGone()
              binding.transcriptEndedLayout.show()
            } else {
                binding.transcriptEndedLayout.setGone()
                binding.transcriptParagraphTV.also {
                    it.show()
                    it.text = contents
                }

            }
        }
    }

}
