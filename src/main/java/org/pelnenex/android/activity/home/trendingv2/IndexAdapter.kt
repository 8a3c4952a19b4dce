/*
 * The adapter always holds one item, so every state change redraws that single holder through
 * notifyItemChanged(0). Three flags drive bind(): isLoading shows only the shimmer, hasError fills
 * all three rows with the error label, and otherwise each row takes the index at its position.
 * setIndices and updateIndex change the data, while showLoading and showEmpty only switch flags
 * and keep the last list.
 */
package org.pelnenex.android.activity.home.trendingv2

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.IndexTopLayoutBinding
import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2

/**
 * The index strip at the top of home: one row holding up to three indices, with a shimmer while
 * loading and an error label when nothing could be loaded. A tap reports the index symbol.
 */
class IndexAdapter(
    private val onIndexClick: (String) -> Unit
) : RecyclerView.Adapter<IndexAdapter.IndexViewHolder>() {

    /**
     * Starts empty with isLoading true, so the first bind shows the shimmer until setIndices or
     * showEmpty is called.
     */
    private var indices: List<IndexDomainV2> = emptyList()
    private var isLoading = true
    private var hasError = false

    /**
     * Clears both flags, so a list given after showEmpty replaces the error rows; an empty list
     * hides all three rows.
     */
    fun setIndices(indices: List<IndexDomainV2>) {
        this.indices = indices
        isLoading = false
        hasError = false
        notifyItemChanged(0)
    }

    // A position outside the current list is ignored.
    fun updateIndex(indexDomain: IndexDomainV2, position: Int) {
        if (position < 0 || position >= indices.size) return
        // Writes into a copy, so the list passed to setIndices is not changed.
        indices = indices.toMutableList().also { it[position] = indexDomain }
        notifyItemChanged(0)
    }

    fun showLoading() {
        isLoading = true
        hasError = false
        notifyItemChanged(0)
    }

    fun showEmpty() {
        isLoading = false
        hasError = true
        notifyItemChanged(0)
    }

    /**
     * Always one item, whatever the list size; only the first three indices can appear.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IndexViewHolder(
        IndexTopLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Inner, so bind() reads the adapter's current flags and list rather than values fixed when
     * the holder was created.
     */
    inner class IndexViewHolder(private val binding: IndexTopLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Parallel lists: the same position belongs to the same row.
        private val indexLayouts = listOf(
            binding.newLayoutBinding.layoutOne,
            binding.newLayoutBinding.layoutTwo,
            binding.newLayoutBinding.layoutThree
        )
        private val labelViews = listOf(
            binding.newLayoutBinding.textTwo,
            binding.newLayoutBinding.textFour,
            binding.newLayoutBinding.textSix
        )
        private val changeViews = listOf(
            binding.newLayoutBinding.textOne,
            binding.newLayoutBinding.textThree,
            binding.newLayoutBinding.textFive
        )

        /**
         * Listeners are set once per holder and read the label's tag when tapped, so they follow
         * the latest bind; a row with no tag reports an empty string.
         */
        init {
            indexLayouts.forEachIndexed { index, layout ->
                layout.setOnClickListener { onIndexClick(labelViews[index].tag?.toString() ?: "") }
            }
        }

        /**
         * Loading wins over error, and error wins over data. For example, with two indices and no
         * error, rows one and two go to bindRow and the third is hidden.
         */
        fun bind() {
            val shimmer = binding.shimmerBinding.shimmerFrameLayout
            if (isLoading) {
                shimmer.startShimmer()
                shimmer.visibility = View.VISIBLE
                binding.newLayoutBinding.root.visibility = View.GONE
                return
            }
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            binding.newLayoutBinding.root.visibility = View.VISIBLE
            indexLayouts.forEachIndexed { index, layout ->
                when {
                    hasError -> bindError(layout, labelViews[index], changeViews[index])
                    index < indices.size -> bindRow(layout, labelViews[index], changeViews[index], indices[index])
                    else -> layout.visibility = View.GONE
                }
            }
        }

        private fun bindRow(layout: View, labelTV: TextView, changeTV: TextView, data: IndexDomainV2) {
            // A hidden row keeps its previous label and tag, since the method returns before
            // writing them.
            if (!data.showIndex) {
                layout.visibility = View.GONE
                return
            }
            layout.visibility = View.VISIBLE
            labelTV.text = data.symbolDomain.companyName
            labelTV.tag = data.symbolDomain.symbol
            val change = SpannableString(data.change)
            if (change.isNotEmpty()) change.setSpan(RelativeSizeSpan(1f), 0, 1, 0)
            changeTV.text = change
            // changeColor is used as a color resource id and resolved against the view's context.
            changeTV.setTextColor(ContextCompat.getColor(changeTV.context, data.changeColor))
        }

        private fun bindError(layout: View, labelTV: TextView, changeTV: TextView) {
            layout.visibility = View.VISIBLE
            labelTV.text = labelTV.context.getString(R.string.error)
            // An empty tag makes a tap on an error row report an empty symbol.
            labelTV.tag = ""
            changeTV.text = ""
            changeTV.setTextColor(ContextCompat.getColor(changeTV.context, R.color.color_red_accent))
        }
    }
}
