/*
 * Shows a bottom sheet listing caller-supplied items in a RecyclerView and reports the chosen item
 * through a listener. Callers set the adapter and listener before showing it. onCreateView sets up
 * the optional header and close button, and onViewCreated attaches the layout manager, adapter and
 * divider. notifySelectionAndDismiss delivers a selection, then closes the sheet.
 */
package org.pelnenex.android.activity.ui.customviews.bottomtraydialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.pelnenex.android.activity.databinding.BottomTrayLayoutBinding
import org.pelnenex.android.activity.util.extensions.addDividerDecoration
import org.pelnenex.android.activity.util.extensions.show

/**
 * Create new instance of the modal.
 *
 * @param dividerResource the resId of the divider to be shown
 * @param headerText text shown in the header; the header stays hidden when null
 * @param showCloseButton whether or not to show the close 'x' button
 */
class BottomTrayDialog(
    private val dividerResource: Int? = null,
    private val headerText: String? = null,
    private val showCloseButton: Boolean = false,
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomTrayLayoutBinding
    private var adapter: RecyclerView.Adapter<*>? = null
    private var listener: BottomTrayListener? = null

    /**
     * Clears the listener and detaches the adapter so the sheet holds no caller objects once it
     * closes. It is called on view destruction, dismissal, selection and restore.
     */
    private fun resetViews() {
        listener = null
        binding.recyclerView.adapter = null
        adapter = null
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomTrayLayoutBinding.inflate(inflater, container, false)
        headerText?.let {
            binding.subtitle.show()
            binding.subtitle.text = it
        }
        if (showCloseButton) {
            binding.title.show()
            binding.title.setOnClickListener { view -> onCloseClicked(view) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        resetViews()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        resetViews()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and listener are plain fields that are not saved. A sheet restored from
        // saved state therefore has nothing to show or report to, so it dismisses itself.
        if (savedInstanceState != null) {
            resetViews()
            dismissAllowingStateLoss()
        } else {
            val layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            // The adapter is attached only here, so setAdapter must be called before the view is
            // created. A later call is stored but never displayed.
            adapter?.let {
                binding.recyclerView.adapter = adapter
            }
            dividerResource?.let {
                binding.recyclerView.addDividerDecoration(it)
            }
        }
    }

    fun notifySelectionAndDismiss(selected: Int, selectedItem: Any?) {
        // The listener is called before resetViews, because resetViews clears it. Reversing the
        // order would lose the selection.
        listener?.onItemSelected(selected, selectedItem)
        resetViews()
        dismissAllowingStateLoss()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    fun setListener(listener: BottomTrayListener?) {
        this.listener = listener
    }

    interface BottomTrayListener {
        fun onItemSelected(selected: Int, selectedItem: Any?)
    }
}
