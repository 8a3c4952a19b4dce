/*
 * Lists share choices, each row showing a label, an icon and an optional icon tint taken from a
 * ShareEarningsReportCTAAdapterAttributes. setShareOptions replaces the list and redraws, and a
 * tap reports the row's adapter position to the click callback. Each holder receives the callback
 * when it is created, so setOnItemClickedListener must run before rows are first created for the
 * callback to reach them.
 */
package org.pelnenex.android.activity.earningscall.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ShareEarningsReportCtaListItemBinding

class ShareEarningsReportCTAAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClicked: ((Int) -> Unit)? = null
    private var shareOptions: List<ShareEarningsReportCTAAdapterAttributes> = listOf()

    override fun getItemCount(): Int = shareOptions.count()

    fun setShareOptions(shareOptionList: List<ShareEarningsReportCTAAdapterAttributes>) {
        shareOptions = shareOptionList
        notifyDataSetChanged()
    }

    /**
     * The callback is only stored here; holders already created keep the callback they were given.
     */
    fun setOnItemClickedListener(onItemClicked: ((Int) -> Unit)?) {
        this.onItemClicked = onItemClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShareEarningsReportCTAItemViewHolder(
            ShareEarningsReportCtaListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ShareEarningsReportCTAItemViewHolder
        item.bind(shareOptions[position])
    }

    class ShareEarningsReportCTAItemViewHolder(
        private val shareEarningsReportCTAItemBinding: ShareEarningsReportCtaListItemBinding,
        private val onShareEarningsReportCTAItemClicked: ((Int) -> Unit)?,
    ) : RecyclerView.ViewHolder(shareEarningsReportCTAItemBinding.root) {
        fun bind(attributes: ShareEarningsReportCTAAdapterAttributes) {
            shareEarningsReportCTAItemBinding.text.setText(attributes.name)
            shareEarningsReportCTAItemBinding.icon.setImageResource(attributes.rightIcon)
            // A null tint leaves the icon with no color filter. A non-null value is a color resource id, tinted
            // with SRC_IN so the icon keeps its shape in that color.
            shareEarningsReportCTAItemBinding.icon.clearColorFilter()
            // This runs after the clear above, so a recycled row that was tinted before ends up
            // untinted when this entry's tint is null.
            attributes.rightIconTint?.let {
                shareEarningsReportCTAItemBinding.icon.setColorFilter(
                    ContextCompat.getColor(shareEarningsReportCTAItemBinding.icon.context, it),
                    PorterDuff.Mode.SRC_IN
                )
            }
            shareEarningsReportCTAItemBinding.root.setOnClickListener {
                // The position is read at tap time, so it matches the current list. It can be
                // RecyclerView.NO_POSITION while the row is being removed.
                onShareEarningsReportCTAItemClicked?.invoke(bindingAdapterPosition)
            }
        }
    }
}
