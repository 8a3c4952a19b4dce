package org.pelnenex.android.activity.symbol.feed.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.StreamMessageMenuListItemBinding
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem

/**
 * ViewHolder that represents a menu item in the context menu.
 *
 * @see [StreamMessageMenuItem] for various menu items supported in this view
 */
internal class StreamMessageMenuItemViewHolder(
    private val binding: StreamMessageMenuListItemBinding,
    private val onMenuItemSelected: ((StreamMessageMenuItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind this item.
     *
     * @param streamMessageMenuItem item to bind
     */
    fun bindItem(streamMessageMenuItem: StreamMessageMenuItem) {
        // The label and listener are set on every bind, so a reused holder reports the item it
        // currently shows.
        binding.textView.text = getItemLabel(streamMessageMenuItem)

        binding.root.setOnClickListener {
            // With a null callback, a click does nothing.
            onMenuItemSelected?.invoke(streamMessageMenuItem)
        }
    }

    /**
     * Get this item's label and resolve the given text resource.
     *
     * When [StreamMessageMenuItem.shouldShowUserName] is `true`, the user name is passed as the
     * format argument of the string resource, e.g.:
     * ```
     *     <string name="id">Hey look %1$s here.</string>
     * ```
     *
     * Otherwise the string resource is resolved without arguments.
     */
    private fun getItemLabel(streamMessageMenuItem: StreamMessageMenuItem): String {
        val context = binding.root.context

        // The resource must contain a %1$s placeholder, or the user name is dropped from the
        // label.
        return if (streamMessageMenuItem.shouldShowUserName) {
            context.getString(
                streamMessageMenuItem.menuText,
                streamMessageMenuItem.messageMetaDataDomain.userName
            )
        } else {
            context.getString(streamMessageMenuItem.menuText)
        }
    }
}
