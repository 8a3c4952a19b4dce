/*
 * Base fragment that inflates its view through a subclass-supplied binding inflater, stores the
 * binding and returns its root.
 */
package org.pelnenex.android.activity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A base-[Fragment] who uses Android's [ViewBinding].
 */
abstract class BaseViewBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB
) : Fragment() {

    private lateinit var _binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment manager attach the returned root to the container.
        _binding = bindingInflater(inflater, container, false)
        return getBinding().root
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView.
     */
    protected fun getBinding(): VB {
        return _binding
    }

}
