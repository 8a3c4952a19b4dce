/*
 * Sets up the shared base dialog layout to warn about a post that has no cashtag. It shows a bell
 * icon, a message, a coloured header and two buttons, and hides the negative button. Each button
 * writes a fragment result under its own key and then dismisses the dialog, so the caller tells
 * the choices apart by key alone.
 */
package org.pelnenex.android.activity.promotecashtag

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.FragmentBaseDialogBinding
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class PromoteCashTagDialogFragment : Hilt_PromoteCashTagDialogFragment() {

    /**
     * Supplies dpToPixels for the positive button's bottom margin.
     */
    @Inject
    lateinit var generalUtils: GeneralUtilsV2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            //handle icon
            icon.apply {
                show()
                setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.bell))
            }

            //handle message
            message.text = getString(R.string.prompt_no_cashtag_message)

            //handle title
            context?.let {
                val colorCode = ContextCompat.getColor(it, R.color.brand_green_original)
                // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase hex
                // digits, so an opaque 0xFF112233 becomes "#112233" for the header's HTML.
                val color = String.format("#%06X", 0xFFFFFF and colorCode)
                title.text = Html.fromHtml(
                    getString(
                        R.string.no_cashtag_header,
                        color
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
            }.orElseCompute {
                // This runs through orElseCompute when context?.let is skipped because context is
                // null.
                setHighlightedMessage(binding , this@PromoteCashTagDialogFragment)
            }


            //positive button
            positiveButton.apply {
                show()
                text = context.getString(R.string.post_without_cashtag)
                setOnClickListener {
                    onPostWithoutCashtagClicked( this@PromoteCashTagDialogFragment , it)
                }
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Assigning layoutParams back afterwards makes the view apply the new margin;
                    // changing the object alone would not request a new layout.
                    bottomMargin = generalUtils.dpToPixels(32f)
                }.also { layoutParams = it }
            }

            //negative button
            negativeButton.apply {
                // Only the positive and neutral choices are offered, so the negative button is
                // hidden with setGone.
                setGone()
            }

            //neutral button
            neutralButton.apply {
                show()
                text = context.getString(R.string.generic_go_back)
                setOnClickListener {
                    onGoBackClicked(this@PromoteCashTagDialogFragment, it)
                }
            }
        }
    }

    // Without a context the header is highlighted in white
    private fun setHighlightedMessage(
        binding: FragmentBaseDialogBinding,
        fragment: PromoteCashTagDialogFragment
    ) {
        // Formats to "#FFFFFF", the same string shape that the context branch builds.
        val color = String.format("#%06X", 0xFFFFFF)
        binding.title.text =
            Html.fromHtml(fragment.getString(R.string.no_cashtag_header, color), Html.FROM_HTML_MODE_LEGACY)
    }


    companion object {
        private fun onPostWithoutCashtagClicked(
            fragment: PromoteCashTagDialogFragment,
            view: View
        ) {
            // A listener registered for this key receives the bundle; the key alone identifies the
            // choice.
            fragment.setFragmentResult(
                "post_without_cashtag",
                bundleOf("post_without_cashtag" to "")
            )
            fragment.dismiss()
        }

        /**
         * Mirrors onPostWithoutCashtagClicked but uses the go_back_and_edit key.
         */
        private fun onGoBackClicked(fragment: PromoteCashTagDialogFragment, view: View) {
            fragment.setFragmentResult(
                "go_back_and_edit",
                bundleOf("go_back_and_edit" to "")
            )
            fragment.dismiss()
        }
    }
}
