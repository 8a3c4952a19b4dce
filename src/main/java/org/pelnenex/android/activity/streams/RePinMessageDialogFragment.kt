/*
 * Shows a pin-message alert dialog whose update button hands the pinned message id back to the
 * caller through the fragment result API. The id travels through the fragment arguments:
 * setMessageId stores it as a string and onViewCreated reads it back, so setMessageId must run
 * before the view is created. The OK button only dismisses the dialog, while the update button
 * either posts the "updatePinMessage" result or, with no id, calls the dismiss listener.
 */
package org.pelnenex.android.activity.streams

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class RePinMessageDialogFragment : Hilt_RePinMessageDialogFragment() {

    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    private var pinMessageID: String? = null
    /**
     * This listener is held only in this instance's memory, unlike the id kept in arguments, so a
     * recreated fragment starts without it.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is overwritten only when the argument is present; otherwise it stays null.
        arguments?.getString("pinnedMessageId")?.let { pinMessageID = it }
        binding.apply {
            alertIconIv.show()
            alertIconIv.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_pin_fill_16))
            message.text = getString(R.string.pin_message_dialog_desc)
            title.text = getString(R.string.pin_message_dialog_title)
            positiveButton.apply {
                show()
                text = context.getString(R.string.btn_ok)
                setOnClickListener { onDismissClicked(it) }
                // The margin is converted from 32dp to pixels, and layoutParams is assigned again
                // so that the view picks up the change.
                val btnParams = layoutParams as ConstraintLayout.LayoutParams
                btnParams.bottomMargin = generalUtils.dpToPixels(32f)
                layoutParams = btnParams
            }
            negativeAlertButtonSingle.setGone()
            neutralButton.apply {
                show()
                text = context.getString(R.string.update)
                setOnClickListener { onConfirmClicked(it) }
            }
        }
    }

    /**
     * Dismisses without posting a result and without calling the dismiss listener.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * Exactly one of the two paths runs, the fragment result or the listener, and the dialog is
     * dismissed in both cases.
     */
    private fun onConfirmClicked(view: View) {
        val messageId = pinMessageID
        if (messageId != null) {
            setFragmentResult("updatePinMessage", bundleOf("pinnedMessageId" to messageId))
        } else {
            dismissListener?.invoke()
        }
        dismiss()
    }

    /**
     * The id is stored as a string because onViewCreated reads it with getString, so
     * setMessageId(42) leads to the result bundle carrying "42".
     */
    fun setMessageId(messageId: Long) {
        arguments = bundleOf("pinnedMessageId" to messageId.toString())
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    companion object {
    }
}
