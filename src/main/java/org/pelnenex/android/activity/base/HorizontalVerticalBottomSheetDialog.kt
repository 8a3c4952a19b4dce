/*
 * Shows a bottom sheet with a heading, a subheading, an optional icon and up to two buttons, laid
 * out side by side or stacked. newInstance writes every option into the arguments bundle, and
 * onViewCreated reads it back into fields and then sets up the binding. Clicking a button sends an
 * empty fragment result under that button's identifier and dismisses the sheet. A caller listens
 * for those identifiers instead of passing callbacks, so the sheet still works after it is
 * recreated from its saved arguments.
 */
package org.pelnenex.android.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import org.pelnenex.android.activity.databinding.BottomSheetHorizontalVerticalTwoButtonBinding

class HorizontalVerticalBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned only in createBinding, so onViewCreated relies on createBinding having run first;
     * otherwise lateinit throws.
     */
    private lateinit var binding: BottomSheetHorizontalVerticalTwoButtonBinding

    enum class ButtonLayout {
        HORIZONTAL,
        VERTICAL,
    }

    private var headingText: String? = null
    private var subHeadingText: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var buttonLayout: ButtonLayout = ButtonLayout.HORIZONTAL
    /**
     * -1 means no icon; it is both the default argument value and the fallback when the bundle key
     * is missing.
     */
    private var imageResource: Int = -1
    /**
     * Result keys that callers can override, so two sheets shown at once under the same fragment
     * manager send different keys.
     */
    private var positiveClickIdentifier = "POSITIVE_BUTTON_CLICKED"
    private var negativeClickIdentifier = "NEGATIVE_BUTTON_CLICKED"

    companion object {
        fun newInstance(
            headingText: String,
            subHeadingText: String,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            buttonLayout: ButtonLayout = ButtonLayout.HORIZONTAL,
            imageIconResourceParam: Int = -1,
            positiveButtonClickedIdentifier: String = "POSITIVE_BUTTON_CLICKED",
            negativeButtonClickedIdentifier: String = "NEGATIVE_BUTTON_CLICKED",
        ): HorizontalVerticalBottomSheetDialog {
            val fragment = HorizontalVerticalBottomSheetDialog()
            fragment.arguments =
                bundleOf(
                    "HEADING_TEXT" to headingText,
                    "SUB_HEADING_TEXT" to subHeadingText,
                    "POSITIVE_BUTTON_TEXT" to positiveButtonText,
                    "NEGATIVE_BUTTON_TEXT" to negativeButtonText,
                    "BUTTON_LAYOUT" to buttonLayout.ordinal,
                    "IMAGE_RESOURCE" to imageIconResourceParam,
                    "POSITIVE_BUTTON_CLICKED_IDENTIFIER" to positiveButtonClickedIdentifier,
                    "NEGATIVE_BUTTON_CLICKED_IDENTIFIER" to negativeButtonClickedIdentifier,
                )
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read here rather than in onCreate, so the fields get their values just
        // before the views are filled.
        arguments?.let {
            headingText = it.getString("HEADING_TEXT")
            subHeadingText = it.getString("SUB_HEADING_TEXT")
            positiveButtonText = it.getString("POSITIVE_BUTTON_TEXT")
            negativeButtonText = it.getString("NEGATIVE_BUTTON_TEXT")
            val layoutOrdinal = it.getInt("BUTTON_LAYOUT", 0)
            // An ordinal too large for the enum keeps the HORIZONTAL default; for example a stored
            // 2 fails the check because size is 2.
            if (layoutOrdinal < ButtonLayout.values().size) {
                buttonLayout = ButtonLayout.values()[layoutOrdinal]
            }
            imageResource = it.getInt("IMAGE_RESOURCE", -1)
            // Bundle.getString with a default also returns the default when the key maps to null.
            positiveClickIdentifier = it.getString(
                "POSITIVE_BUTTON_CLICKED_IDENTIFIER",
                "POSITIVE_BUTTON_CLICKED",
            )
            negativeClickIdentifier = it.getString(
                "NEGATIVE_BUTTON_CLICKED_IDENTIFIER",
                "NEGATIVE_BUTTON_CLICKED",
            )
        }

        binding.run {
            // Set text content
            title.text = headingText
            message.text = subHeadingText

            // Handle image if provided
            if (imageResource != -1) {
                icon.setImageResource(imageResource)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }

            // Handle button layout
            when (buttonLayout) {
                // The horizontal pair sits in content and the vertical pair in footer; only one of
                // the two containers is visible.
                ButtonLayout.HORIZONTAL -> {
                    // Show horizontal buttons, hide vertical
                    footer.visibility = View.GONE
                    content.visibility = View.VISIBLE

                    // Set horizontal button text
                    primaryButton.text = positiveButtonText
                    secondaryButton.text = negativeButtonText

                    // A null or empty label hides the button, so a sheet built with neither label
                    // shows no button at all.
                    if (positiveButtonText.isNullOrEmpty()) {
                        primaryButton.visibility = View.GONE
                    }
                    if (negativeButtonText.isNullOrEmpty()) {
                        secondaryButton.visibility = View.GONE
                    }

                    // A listener is attached only to a button that is still visible after the
                    // checks above.
                    if (primaryButton.visibility == View.VISIBLE) {
                        primaryButton.setOnClickListener {
                            // An empty bundle is sent because the result key alone tells the
                            // listener which button was pressed.
                            setFragmentResult(positiveClickIdentifier, bundleOf())
                            dismiss()
                        }
                    }

                    if (secondaryButton.visibility == View.VISIBLE) {
                        secondaryButton.setOnClickListener {
                            setFragmentResult(negativeClickIdentifier, bundleOf())
                            dismiss()
                        }
                    }
                }
                ButtonLayout.VERTICAL -> {
                    // Show vertical buttons, hide horizontal
                    footer.visibility = View.VISIBLE
                    content.visibility = View.GONE

                    // Set vertical button text
                    tertiaryButton.text = positiveButtonText
                    quaternaryButton.text = negativeButtonText

                    // Hide positive button if text is null or empty
                    if (positiveButtonText.isNullOrEmpty()) {
                        tertiaryButton.visibility = View.GONE
                    }

                    // Hide negative button if text is null or empty
                    if (negativeButtonText.isNullOrEmpty()) {
                        quaternaryButton.visibility = View.GONE
                    }

                    if (tertiaryButton.visibility == View.VISIBLE) {
                        tertiaryButton.setOnClickListener {
                            setFragmentResult(positiveClickIdentifier, bundleOf())
                            dismiss()
                        }
                    }

                    if (quaternaryButton.visibility == View.VISIBLE) {
                        quaternaryButton.setOnClickListener {
                            setFragmentResult(negativeClickIdentifier, bundleOf())
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the generic ViewBinding that the base class expects, and also keeps the typed
     * binding that onViewCreated needs.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = BottomSheetHorizontalVerticalTwoButtonBinding
        .inflate(inflater, container, false)
        .also { binding = it }
}
