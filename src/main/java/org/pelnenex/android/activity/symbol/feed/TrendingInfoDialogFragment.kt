/*
 * Info dialog built on BaseDialogFragment's shared views: it hides the alert icon and both
 * negative buttons, sets the intro title, and turns the neutral button into a close button that
 * dismisses.
 */
package org.pelnenex.android.activity.symbol.feed

import android.os.Bundle
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseDialogFragment
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class TrendingInfoDialogFragment : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alertIconIv.setGone()
        binding.title.setText(getString(R.string.title_bubbles_intro))
        binding.negativeAlertButtonSingle.setGone()
        binding.negativeAlertButton.setGone()
        // show() is needed because this class makes the neutral button visible, and it is the only
        // action it wires up.
        binding.neutralButton.apply {
            show()
            setText(getString(R.string.title_close))
            setOnClickListener { dismiss() }
        }
    }
}
