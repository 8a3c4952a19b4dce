/*
 * Shows a one-button dialog with a title, a message and a button label. A click reports back to
 * the parent fragment manager as a fragment result under the key "simpleAlertDismissed", carrying
 * the action string. All four strings are saved in onSaveInstanceState and read back in
 * onViewCreated before the views are filled, so a recreated dialog shows the same text.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentSimpleAlertBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

class SimpleAlertFragment: DialogFragment(R.layout.fragment_simple_alert) {

    private var title = ""
    private var message = ""
    private var buttonText = ""
    /**
     * Nullable, unlike the other three strings.
     */
    private var action: String? = ""

    private val binding by viewBinding(FragmentSimpleAlertBinding::bind)


    private fun onButtonClick(view: View) {
        // The dialog is dismissed first. The result then goes to parentFragmentManager, so a
        // result listener registered there for this key receives the action.
        dismiss()
        // Fire result
        val resultData = Bundle().apply {
            putString("simpleAlertDismissed", action)
        }
        parentFragmentManager.setFragmentResult("simpleAlertDismissed", resultData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("buttonText", buttonText)
        outState.putString("action", action)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If started from restored state, get saved variables
        if (savedInstanceState != null){
            title = savedInstanceState.getString("title", "")
            message = savedInstanceState.getString("message", "")
            buttonText = savedInstanceState.getString("buttonText", "")
            // getString with a default returns that default when the key is missing or holds null,
            // so a saved null action comes back as an empty string.
            action = savedInstanceState.getString("action", "")
        }

        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_bg);

        binding.title.text = title
        binding.message.text = message
        binding.dismiss.text = buttonText
        binding.dismiss.setOnClickListener(::onButtonClick)
    }

    companion object
}
