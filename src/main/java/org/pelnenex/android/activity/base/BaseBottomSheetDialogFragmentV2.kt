/*
 * Generic bottom sheet base that stores the subclass's binding and exposes it through binding. It
 * calls onViewReady from onViewCreated once the view exists.
 */
package org.pelnenex.android.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragmentV2<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * This accessor throws a NullPointerException when read before onCreateView sets _binding or
     * after onDestroy clears it.
     */
    open val binding: VB
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)

        return binding.root
    }

    override fun onDestroy() {
        // The binding is cleared before super.onDestroy, so the fragment stops holding the view
        // hierarchy.
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass, once binding is set.
        onViewReady(view, savedInstanceState)
    }
}
