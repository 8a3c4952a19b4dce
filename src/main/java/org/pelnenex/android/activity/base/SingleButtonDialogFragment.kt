/*
 * Shows a dialog with two text lines and one action button. newInstance writes the private fields
 * before the fragment is shown, and onViewCreated then copies them into the inflated binding and
 * wires the button. A click first captures the listener, then dismisses the dialog, then runs the
 * listener. onDismiss clears the listener so the fragment stops holding the callback once it
 * closes.
 */
package org.pelnenex.android.activity.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentSingleButtonBaseDialogBinding

class SingleButtonDialogFragment : DialogFragment() {
    private var title: String? = null
    private var subTitle: String? = null
    private var buttonText: String? = null
    private var isCancelable: Boolean = false
    /**
     * Set only by newInstance and cleared in onDismiss.
     */
    private var buttonListener: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so it is initialised by the time onViewCreated and the click
     * handler use it.
     */
    private lateinit var binding: FragmentSingleButtonBaseDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSingleButtonBaseDialogBinding.inflate(inflater, container, false)
        // dialog window background drawable
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_window_background)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        buttonListener = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the flag from newInstance, which is false by default, so back press and outside
        // taps close the dialog only when the caller asked for it.
        setCancelable(isCancelable)
        // title goes into secondaryText and subTitle into primaryText; a null value keeps the
        // layout's own text.
        title?.let {
            binding.secondaryText.text = it
        }
        subTitle?.let {
            binding.primaryText.text = it
        }
        binding.actionButton.apply {
            buttonText?.also(this::setText)
            setOnClickListener(this@SingleButtonDialogFragment::onButtonClicked)
        }
    }

    private fun onButtonClicked(view: View) {
        // Read before dismissing because onDismiss sets buttonListener to null; the local copy
        // keeps the callback so it still runs.
        val listener = buttonListener
        dismissAllowingStateLoss()
        listener?.invoke()
    }

    companion object {
        fun newInstance(title: String?,
                        subTitle: String?,
                        buttonTitle: String?,
                        isCancelable: Boolean,
                        buttonListener: (() -> Unit)?
        ): SingleButtonDialogFragment =
            SingleButtonDialogFragment().apply {
                this.title = title
                this.subTitle = subTitle
                this.buttonText = buttonTitle
                this.isCancelable = isCancelable
                this.buttonListener = buttonListener
            }
    }
}
