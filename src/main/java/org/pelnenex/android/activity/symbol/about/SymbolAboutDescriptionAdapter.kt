/*
 * Shows one description string as the only row of a RecyclerView. Setting description stores the
 * text and calls notifyItemChanged(0), which makes the list rebind row 0, and bind reads the
 * current description through the inner holder.
 */
package org.pelnenex.android.activity.symbol.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemSymbolDescriptionBinding

class SymbolAboutDescriptionAdapter : RecyclerView.Adapter<SymbolAboutDescriptionAdapter.DescriptionViewHolder>() {
    var description: String = ""
        set(value) {
            field = value
            // Row 0 is the only row, so refreshing it is enough; without this call the visible
            // text would stay stale.
            notifyItemChanged(0)
        }

    /**
     * Always one row, even while description is still empty.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = ItemSymbolDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * inner, so bind reads the outer description directly.
     */
    inner class DescriptionViewHolder(private val binding: ItemSymbolDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.tvDescription.text = description
        }
    }
}
