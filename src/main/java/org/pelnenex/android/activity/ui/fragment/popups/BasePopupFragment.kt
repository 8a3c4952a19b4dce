/*
 * Supplies popup fragments with a shared setup: bindViews looks up the blocker and centerView
 * views, gives centerView a rounded background, and makes a click on the blocker pop the parent
 * back stack. Subclasses call bindViews from their own view setup before they use either field.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.GeneralUtils

open class BasePopupFragment : Fragment() {

    protected lateinit var blocker: View
    protected lateinit var centerView: ConstraintLayout

    protected fun bindViews(view: View) {
        blocker = view.findViewById(R.id.blocker)
        centerView = view.findViewById(R.id.centerView)

        // Setup center view background
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.day_night_popup_background))
        // The radius is GeneralUtils.density times 3, so a density of 2 gives a 6-pixel corner.
        gradientDrawable.cornerRadius = GeneralUtils.density * 3f
        centerView.background = gradientDrawable

        // Handle clicks to the 'blocker' and dismiss the fragment
        blocker.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
