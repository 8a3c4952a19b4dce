package org.pelnenex.android.activity.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.databinding.FragmentSubscriptionFeatureInfoBinding
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData.FeatureInfoType
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureInfo
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionFeatureInfoViewModel

/**
 * A fragment that shows the info of a subscription feature.
 */
@AndroidEntryPoint
class SubscriptionFeatureInfoFragment : Hilt_SubscriptionFeatureInfoFragment<FragmentSubscriptionFeatureInfoBinding>() {

    /** ViewModel for feature info */
    private val viewModel: SubscriptionFeatureInfoViewModel by viewModels()

    private var featureInfoType: FeatureInfoType? = null

    /**
     * Observes the feature info and binds it to the view.
     */
    private fun observeFeatureInfo() {
        viewModel.featureInfo.observe(viewLifecycleOwner) {
            bindFeatureInfo(it)
        }
    }

    /**
     * Starts observing the feature info and requests it for the given feature type, if any.
     *
     * @param view - a reference to the view that created our fragment
     * @param savedInstanceState - a reference to the saved stated.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeFeatureInfo()
        // With no type in the arguments, only the observer is registered and nothing is requested.
        featureInfoType?.let {
            viewModel.getFeatureInfo(it)
        }
    }

    /**
     * Inflate our xml with the xml binding. This method is called
     * in the onCreateView and inflates our views
     *
     * @param inflater - LayoutInflater object used to inflate the view
     * @param container - The parent view that view will be attached to
     *
     * @return  FragmentSubscriptionFeatureInfoBinding - Binding view
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSubscriptionFeatureInfoBinding {
        return FragmentSubscriptionFeatureInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Arguments are read here rather than in onViewReady so the type is known before the view
     * exists; they survive fragment recreation, so the type is restored too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(FEATURE_INFO_TYPE_KEY)?.let {
            // The string is always written from an enum name in newInstance, so valueOf
            // round-trips; any other string here would throw IllegalArgumentException. A missing
            // key leaves the type null.
            featureInfoType = FeatureInfoType.valueOf(it)
        }
    }

    companion object {

        private const val FEATURE_INFO_TYPE_KEY = "feature_info_type"

        /**
         * Creates and returns a SubscriptionFeatureInfoFragment with the specified arguments.
         *
         * @param featureInfoType The type of the feature whose info is shown.
         */
        fun newInstance(featureInfoType: FeatureInfoType): SubscriptionFeatureInfoFragment {
            return SubscriptionFeatureInfoFragment().apply {
                val args = Bundle().apply {
                    // Stored as the constant's name, not the enum itself, so onCreate can rebuild
                    // it with valueOf.
                    putString(FEATURE_INFO_TYPE_KEY, featureInfoType.name)
                }
                arguments = args
            }
        }

        /**
         * Binds the content of the feature info to the view.
         *
         * @param subscriptionFeatureInfo The feature information to bind.
         */
        private fun SubscriptionFeatureInfoFragment.bindFeatureInfo(subscriptionFeatureInfo: SubscriptionFeatureInfo) {
            // Set the title of the feature
            binding.titleText.text = getString(subscriptionFeatureInfo.featureTitle)
            // Set the description of the feature
            binding.descriptionText.text = getString(subscriptionFeatureInfo.featureDescription)
            // Set the text for the call-to-action title
            binding.actionButton.text = getString(subscriptionFeatureInfo.ctaTitle)
            // Set a click listener for the close button to pop the fragment from the back stack
            binding.actionButton.setOnClickListener {
                // Closes this screen only if it was shown through a back-stack transaction on the
                // parent manager; otherwise nothing is popped.
                parentFragmentManager.popBackStack()
            }
        }
    }
}
