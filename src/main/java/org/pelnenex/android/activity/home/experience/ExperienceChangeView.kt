/*
 * Constraint-layout view that holds a nullable ExperienceChangeViewModel and exposes it to
 * collaborators, such as the country listener, through a companion accessor.
 */
package org.pelnenex.android.activity.home.experience

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel

class ExperienceChangeView(context: Context) : ConstraintLayout(context) {

    private var viewModel: ExperienceChangeViewModel? = null

    companion object {
        /**
         * Reads the private field for outside callers, and the result may be null.
         */
        fun getViewModel(view: ExperienceChangeView): ExperienceChangeViewModel? {
            return view.viewModel
        }
    }

    interface ExperienceChangeViewListener {}
}
