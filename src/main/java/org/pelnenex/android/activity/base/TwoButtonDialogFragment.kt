/*
 * Shows a dialog with an optional title and subtitle plus positive and negative buttons.
 * newInstance sets the fields, onSaveInstanceState writes the texts and the cancel flag into the
 * Bundle under the companion keys, and onCreate reads them back when the fragment is recreated,
 * before onViewCreated binds them to the views. A null title or subtitle hides that text view
 * instead of leaving it blank. Each button dismisses the dialog first and then calls its own
 * listener.
 */
package org.pelnenex.android.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentTwoButtonDialogBinding
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone

class TwoButtonDialogFragment : DialogFragment() {
    private var title: String? = null
    private var subTitle: String? = null
    /**
     * lateinit: newInstance must set it, or onCreate must restore it, before onViewCreated reads
     * it.
     */
    private lateinit var positiveButtonText: String
    private lateinit var negativeButtonText: String
    private var isCancelable: Boolean = false
    private var positiveButtonClickListener: (() -> Unit)? = null
    private var negativeButtonClickListener: (() -> Unit)? = null

    private lateinit var binding: FragmentTwoButtonDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so the values from newInstance stay; on recreation the Bundle
        // values overwrite them.
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE)
            subTitle = it.getString(KEY_SUB_TITLE)
            // Falls back to an empty string when the key is absent, so the lateinit field is
            // initialised on this path.
            positiveButtonText = it.getString(KEY_POSITIVE_TEXT, "")
            negativeButtonText = it.getString(KEY_NEGATIVE_TEXT, "")
            // A missing key gives false, which matches the field's default.
            isCancelable = it.getBoolean(KEY_CANCELABLE, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null title or subtitle is stored as null and read back as null, so the same views are
        // hidden again after recreation.
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_SUB_TITLE, subTitle)
        outState.putString(KEY_POSITIVE_TEXT, positiveButtonText)
        outState.putString(KEY_NEGATIVE_TEXT, negativeButtonText)
        outState.putBoolean(KEY_CANCELABLE, isCancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTwoButtonDialogBinding.inflate(inflater, container, false)
        // dialog window background drawable
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_window_background)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(isCancelable)
        // With a title such as "Delete?", the title view shows it; when title is null, the
        // orElseCompute branch hides the view through hideFirstText.
        title?.let {
            binding.alertTitleTv.text = it
        } orElseCompute {
            hideFirstText(binding)
        }
        subTitle?.let {
            binding.alertSubTitleTv.text = it
        } orElseCompute {
            hideSecondText(binding)
        }
        binding.firstButton.apply {
            setText(positiveButtonText)
            setOnClickListener(this@TwoButtonDialogFragment::onPositiveClicked)
        }
        binding.secondButton.apply {
            setText(negativeButtonText)
            setOnClickListener(this@TwoButtonDialogFragment::onNegativeClicked)
        }
    }

    private fun onPositiveClicked(view: View) {
        // Dismissal comes first and tolerates state that was already saved, so a click arriving
        // after onSaveInstanceState does not throw; the listener runs afterwards.
        dismissAllowingStateLoss()
        positiveButtonClickListener?.invoke()
    }

    private fun onNegativeClicked(view: View) {
        dismissAllowingStateLoss()
        negativeButtonClickListener?.invoke()
    }

    private fun hideSecondText(binding: FragmentTwoButtonDialogBinding) {
        binding.alertSubTitleTv.setGone()
    }

    private fun hideFirstText(binding: FragmentTwoButtonDialogBinding) {
        binding.alertTitleTv.setGone()
    }

    companion object {
        /**
         * These keys are shared by onSaveInstanceState and onCreate; changing one side without the
         * other loses that value on recreation.
         */
        private const val KEY_TITLE = "two_button_dialog_title"
        private const val KEY_SUB_TITLE = "two_button_dialog_sub_title"
        private const val KEY_POSITIVE_TEXT = "two_button_dialog_positive_text"
        private const val KEY_NEGATIVE_TEXT = "two_button_dialog_negative_text"
        private const val KEY_CANCELABLE = "two_button_dialog_cancelable"

        /**
         * Only the two button texts are required; description becomes the subtitle, and the
         * listeners default to null, so a button without a listener only dismisses.
         */
        fun newInstance(title: String? = null,
                        description: String? = null,
                        positiveButtonText: String,
                        negativeButtonText: String,
                        isCancelable: Boolean = false,
                        positiveButtonClickListener: (() -> Unit)? = null,
                        negativeButtonClickListener: (() -> Unit)? = null,
        ): TwoButtonDialogFragment =
            TwoButtonDialogFragment().apply {
                this.title = title
                this.subTitle = description
                this.positiveButtonText = positiveButtonText
                this.negativeButtonText = negativeButtonText
                this.isCancelable = isCancelable
                this.positiveButtonClickListener = positiveButtonClickListener
                this.negativeButtonClickListener = negativeButtonClickListener
            }
    }
}
