/*
 * Shows a dialog with the referrals info title and message and a single OK button that closes it.
 */
package org.pelnenex.android.activity.referrals

import android.os.Bundle
import android.view.View
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseDialogFragment
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

class ReferralsInfoFragment : BaseDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            message.text = getString(R.string.dialog_referrals_info_message)
            title.text = getString(R.string.dialog_referrals_info_title)

            // Both negative buttons are hidden and the neutral button is shown, so OK is the only
            // action.
            negativeAlertButton.setGone()
            negativeAlertButtonSingle.setGone()
            neutralButton.show()
            neutralButton.text = getString(R.string.button_ok)
            neutralButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
