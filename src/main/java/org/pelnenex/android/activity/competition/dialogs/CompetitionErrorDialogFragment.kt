/*
 * Shows a refreshable error dialog whose message is chosen by CompetitionErrorType and reports the
 * user's choice back through the parent fragment manager. The type is given to newInstance as a
 * plain field, not stored in arguments. So it is parked in the fragment's view model on save and
 * read back when the view is recreated. Callers listen for the "CompetitionErrorResult" key and
 * read "REFRESH" or "GO_BACK" from the bundle under the same key.
 */
package org.pelnenex.android.activity.competition.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel
import org.pelnenex.android.activity.databinding.DialogCompetitionErrorBinding
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.viewbinding.viewBinding

/**
 * Generic error fragment to indicate that user should refresh the page
 * in case we detect that something goes wrong.
 *
 * As return, it could indicate if user wants to refresh or go back.
 */
@AndroidEntryPoint
class CompetitionErrorDialogFragment : Hilt_CompetitionErrorDialogFragment(R.layout.dialog_competition_error) {

    companion object {
        fun newInstance(
            type: CompetitionErrorType
        ): CompetitionErrorDialogFragment = CompetitionErrorDialogFragment().apply {
            this.type = type
        }
    }

    private val viewModel: CompetitionViewModel by viewModels()
    private val binding: DialogCompetitionErrorBinding by viewBinding(DialogCompetitionErrorBinding::bind)
    private lateinit var type: CompetitionErrorType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.popup_rounded)

        // With saved state present the field was lost on recreation, so type must be restored from
        // the view model before updateViews reads it.
        savedInstanceState?.let {
            viewModel.getCompetitionErrorType()?.let {
                type = it
                updateViews()
            }
        }.orElseCompute {
            updateViews()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so the view model holds the current type by the time the fragment
        // can be recreated.
        viewModel.setCompetitionErrorType(type)
        super.onSaveInstanceState(outState)
    }

    private fun updateViews() {
        binding.apply {
            // Without a context the message keeps its layout text, but both button listeners below
            // are still set.
            context?.let {
                // The when covers every enum constant, so adding a CompetitionErrorType needs a
                // matching string branch here.
                messageText.text = when (type) {
                    CompetitionErrorType.competition -> it.getString(R.string.competition_error_competition_info)
                    CompetitionErrorType.leaderboard -> it.getString(R.string.competition_error_leaderboard)
                    CompetitionErrorType.subscribe -> it.getString(R.string.competition_error_subscribe)
                }
            }

            // Refresh
            refreshButton.setOnClickListener {
                dismiss()
                // The result key and the bundle key are the same string; a listener registered on
                // this parent manager receives "REFRESH".
                parentFragmentManager.setFragmentResult(
                    "CompetitionErrorResult",
                    Bundle().apply { putString("CompetitionErrorResult", "REFRESH") }
                )
            }

            // Go back
            goBackButton.setOnClickListener {
                dismiss()
                parentFragmentManager.setFragmentResult(
                    "CompetitionErrorResult",
                    Bundle().apply { putString("CompetitionErrorResult", "GO_BACK") }
                )
            }
        }
    }

    /**
     * Constants are lower-case; the when in updateViews and the view-model round trip both use
     * these exact values.
     */
    enum class CompetitionErrorType {
        competition,
        leaderboard,
        subscribe
    }
}
