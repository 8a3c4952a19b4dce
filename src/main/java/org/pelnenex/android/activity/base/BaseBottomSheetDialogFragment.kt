/*
 * Base bottom sheet that applies the app's bottom-sheet theme and opens fully expanded when shown.
 * Subclasses supply only a view binding, whose root becomes the fragment's view.
 */
package org.pelnenex.android.activity.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.pelnenex.android.activity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.pelnenex.android.activity.util.extensions.orElseCompute

abstract class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached context it falls back to the default dialog. Otherwise the show
        // listener expands the sheet once it is displayed and its views exist.
        return context
            ?.run {
                // bottom sheet dialog theme
                BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
                    .apply { setOnShowListener { di: DialogInterface -> expandBottomSheet(di) } }
            }
            .orElseCompute { super.onCreateDialog(savedInstanceState) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not stored here, so subclasses must keep their own reference to reach its
        // views.
        val binding = createBinding(inflater, container)

        return binding.root
    }

    private fun expandBottomSheet(di: DialogInterface) {
        if (di is BottomSheetDialog) {
            val bottomSheet =
                di.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.apply {
                // STATE_EXPANDED opens the sheet at full height rather than the collapsed peek
                // height. A missing or non-FrameLayout sheet view leaves the state unchanged.
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
