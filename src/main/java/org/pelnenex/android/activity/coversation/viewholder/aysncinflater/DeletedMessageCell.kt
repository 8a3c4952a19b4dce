/*
 * Pairs the deleted-thread layout with an AsyncCell and binds that layout when wrapView is handed
 * the inflated view.
 */
package org.pelnenex.android.activity.coversation.viewholder.aysncinflater

import android.content.Context
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.DeletedThreadLayoutBinding
import org.pelnenex.android.activity.ui.asyncinflater.AsyncCell

class DeletedMessageCell (context: Context): AsyncCell(context) {
    var binding: DeletedThreadLayoutBinding? = null
    override val layoutId: Int = R.layout.deleted_thread_layout

    override fun wrapView(view: View): View {
        binding = DeletedThreadLayoutBinding.bind(view)
        // Returns the topmost view of the hierarchy holding view, which is view itself when it has
        // no parent.
        return view.rootView
    }
}
