/*
 * Builds and shows a cancelable disclosure dialog from an inflated layout, with a transparent
 * window background so the layout's own shape shows. The main button only dismisses it. Tapping
 * the third text dismisses it and then runs the terms callback. Any exception while building or
 * showing it is logged and returns null, so callers must handle a missing dialog.
 */
package org.pelnenex.android.activity.explore.accountstofollow

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import org.pelnenex.android.activity.databinding.DialogFragmentTrendingDisclosureBinding
import timber.log.Timber

class TrendingDisclosureAlertDialog {

    companion object {
        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        fun showDialog(context: Context, onTermsClicked: () -> Unit) : AlertDialog? {
            try {
                val binding = DialogFragmentTrendingDisclosureBinding.inflate(
                    LayoutInflater.from(context)
                )

                val builder = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .setCancelable(true)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                binding.button.setOnClickListener { dismissDialog(dialog, it) }
                binding.thirdText.setOnClickListener { dismissAndInvoke(dialog, onTermsClicked, it) }
                dialog.show()
                return dialog
            } catch (e: Exception) {
                Timber.d(e, "Error showing disclosure dialog")
                return null
            }
        }

        private fun dismissDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        private fun dismissAndInvoke(dialog: AlertDialog, onTermsClicked: () -> Unit, view: View) {
            // Dismissing first removes the dialog before the callback opens anything else.
            dialog.dismiss()
            onTermsClicked()
        }
    }

}
