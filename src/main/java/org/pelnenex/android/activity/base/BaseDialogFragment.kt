/*
 * Base dialog fragment that inflates the shared FragmentBaseDialogBinding layout as its view and
 * gives the dialog window a custom background.
 */
package org.pelnenex.android.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentBaseDialogBinding

abstract class BaseDialogFragment : DialogFragment() {

    open lateinit var binding: FragmentBaseDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so reading it before this assignment throws.
        binding = FragmentBaseDialogBinding.inflate(inflater, container, false)
        // dialog window background drawable
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_window_background)
        return binding.root
    }

}
