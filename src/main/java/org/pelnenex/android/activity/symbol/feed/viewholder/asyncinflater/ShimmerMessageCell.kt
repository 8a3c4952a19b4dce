/*
 * Supplies the shimmer message placeholder layout to an async cell. It captures the view binding
 * when the inflated view reaches wrapView.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder.asyncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.MessageShimmerViewBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class ShimmerMessageCell(context: Context) : AsyncCell(context) {

    var binding: MessageShimmerViewBinding? = null

    override val layoutId: Int = R.layout.message_shimmer_view
    override fun wrapView(view: View): View {
        // binding is null before this call.
        binding = MessageShimmerViewBinding.bind(view)
        return view.rootView
    }
}
