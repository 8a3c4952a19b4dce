package org.pelnenex.android.activity.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ItemSubscriptionPlanFeatureBinding
import org.pelnenex.android.activity.databinding.ItemSubscriptionPlanFeatureHeaderBinding
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData.FeatureInfoType

/**
 * A RecyclerView adapter for managing a list of subscription features.
 *
 * @param featureList The list of subscription features to be displayed.
 * @param onInfoIconClicked A callback function invoked when an info icon is clicked.
 */
class SubscriptionFeatureListAdapter(
    private var featureList: List<SubscriptionFeatureData>,
    private var onInfoIconClicked: (FeatureInfoType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ViewHolder for displaying a feature item.
     *
     * @param binding The view binding for the feature item layout.
     */
    inner class FeatureListViewHolder(private val binding: ItemSubscriptionPlanFeatureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a feature item to the UI components.
         *
         * @param item The feature item containing the data to be displayed.
         */
        fun bind(item: SubscriptionFeatureData) {
            // Set the text appearance and content for the feature item
            binding.text.apply {
                // textColor and featureDetail are resource ids, resolved against the row's
                // context.
                setTextColor(binding.root.context.getColor(item.textColor))
                text = binding.root.context.getString(item.featureDetail)
            }

            // Both visibilities are set on every bind so a recycled view never keeps the previous
            // item's state.
            binding.secondImage.isVisible = item.hasLine
            binding.firstImage.isVisible = item.hasInfoButton

            // Notify the callback with the feature info type, if the item has one
            binding.firstImage.setOnClickListener {
                // A new listener is set on every bind, replacing the one a recycled holder kept
                // from its last item. An item without a featureInfoType ignores clicks even when
                // the icon is shown.
                item.featureInfoType?.let { onInfoIconClicked(it) }
            }
        }
    }

    /**
     * ViewHolder for displaying a header item.
     *
     * @param binding The view binding for the header item layout.
     */
    inner class FeatureListHeaderViewHolder(private val binding: ItemSubscriptionPlanFeatureHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a header item to the UI components.
         *
         * @param item The header item containing the data to be displayed.
         */
        fun bind(item: SubscriptionFeatureData) {
            // Set the text content and color for the header item
            binding.text.apply {
                setTextColor(binding.root.context.getColor(item.textColor))
                text = binding.root.context.getString(item.featureDetail)
            }
        }
    }

    /**
     * Returns the total number of items in the RecyclerView data set.
     */
    override fun getItemCount(): Int = featureList.size

    /**
     * Determines the view type of the item at the given position.
     *
     * @param position The index of the item in the data set.
     * @return An integer value to identify the view type (header or feature).
     */
    override fun getItemViewType(position: Int) = if (featureList[position].isHeader) 0 else 1

    /**
     * Binds the data for the item at the specified position to the appropriate ViewHolder.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = featureList[position]
        // The cast relies on isHeader giving the same answer as in getItemViewType for this
        // position, so the holder type always matches.
        if (item.isHeader) {
            (holder as FeatureListHeaderViewHolder).bind(item)
        } else {
            (holder as FeatureListViewHolder).bind(item)
        }
    }

    /**
     * Creates a ViewHolder based on the view type.
     *
     * @param parent The parent ViewGroup that the ViewHolder's view will be attached to.
     * @param viewType The view type (header or feature) to determine the ViewHolder type.
     * @return A new ViewHolder instance.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // 0 must match the header value from getItemViewType; if the two disagree, the casts in
        // onBindViewHolder throw ClassCastException.
        return if (viewType == 0) {
            // Passing false lets RecyclerView attach the view itself while the parent still
            // supplies layout params.
            val binding = ItemSubscriptionPlanFeatureHeaderBinding.inflate(layoutInflater, parent, false)
            FeatureListHeaderViewHolder(binding)
        } else {
            val binding = ItemSubscriptionPlanFeatureBinding.inflate(layoutInflater, parent, false)
            FeatureListViewHolder(binding)
        }
    }

    companion object
}
