/*
 * Binds NotificationBottomTrayListItem rows, as title text and icon background, into a
 * RecyclerView shown in a BottomTrayDialog, and reports a tapped row back to that dialog through
 * notifySelectionAndDismiss. The dialog is held through a WeakReference so the adapter does not
 * keep it alive. The reference is dropped entirely when the adapter is detached from its
 * RecyclerView, after which taps do nothing. setItems replaces the list without notifying the
 * adapter, so items must be set before attaching or a refresh must be triggered elsewhere.
 */
package org.pelnenex.android.activity.ui.fragment.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog

class NotificationBottomTrayAdapter(fragment: BottomTrayDialog) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<NotificationBottomTrayListItem> =
        ArrayList<NotificationBottomTrayListItem>()

    private var dialogRef: WeakReference<BottomTrayDialog>? =
        WeakReference<BottomTrayDialog>(fragment)

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: ArrayList<NotificationBottomTrayListItem>) {
        // Keeps the caller's list object itself, so later changes to that list appear on the next
        // bind.
        items = list
    }

    fun clearDialogRef() {
        dialogRef = null
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates NotificationTrayItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleView: TextView =
            (holder as NotificationBottomTrayAdapter.NotificationTrayItemViewHolder).titleView

        val iconView: ImageView =
            (holder as NotificationBottomTrayAdapter.NotificationTrayItemViewHolder).iconView

        titleView.text = items.get(position).displayString
        iconView.setBackgroundResource(items.get(position).icon)

        // dialogRef is read at tap time, so a reference cleared or collected after binding
        // produces no callback.
        holder.itemView.setOnClickListener(View.OnClickListener {
            val dialogRef = dialogRef
            if (dialogRef != null) {
                val fragment = dialogRef.get()
                if (fragment != null) {
                    fragment.notifySelectionAndDismiss(position, items.get(position))
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_bottom_tray_item, parent, false)
        return NotificationTrayItemViewHolder(view)
    }

    /**
     * Cleared before calling super; attaching the same adapter again does not restore the dialog.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        clearDialogRef()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class NotificationTrayItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView =
            itemView.findViewById<TextView>(R.id.text) as TextView
        val iconView =
            itemView.findViewById<ImageView>(R.id.icon) as ImageView
    }

}
