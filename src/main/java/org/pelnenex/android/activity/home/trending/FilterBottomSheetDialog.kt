/*
 * Shows a bottom sheet that lists filter options through a FilterMenuAdapter supplied by the
 * caller, with an optional divider drawable between rows. The caller assigns adapter before the
 * view is created, onViewCreated attaches it to the RecyclerView, and tapping the icon image
 * closes the sheet.
 */
package org.pelnenex.android.activity.home.trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.pelnenex.android.activity.databinding.FilterBottomDialogBinding
import org.pelnenex.android.activity.util.extensions.addDividerDecoration

class FilterBottomSheetDialog(
    @DrawableRes private val dividerResource: Int? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: FilterBottomDialogBinding
    /**
     * Must be assigned before the view is created, because onViewCreated reads it and an unset
     * lateinit throws.
     */
    lateinit var adapter: FilterMenuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterBottomDialogBinding.inflate(inflater, container, false)
        binding.iconImage.setOnClickListener {
            onDismissClick()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter so the RecyclerView does not keep holding it after the view is
        // gone.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored instance has no adapter assigned, so it closes itself instead of reading the
        // unset field.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        dividerResource?.let {
            binding.recyclerView.addDividerDecoration(it)
        }
    }

    private fun onDismissClick() {
        dismissAllowingStateLoss()
    }
}
