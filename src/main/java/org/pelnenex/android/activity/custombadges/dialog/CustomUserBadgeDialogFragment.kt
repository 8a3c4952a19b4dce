/*
 * Shows a badge explanation dialog built only from its arguments bundle. newInstance packs the
 * badge type, icon URL and modal content; lazy properties unpack them with defaults when
 * onViewCreated first reads them, after onCreateView has inflated the binding. Tapping the handle
 * text dismisses the dialog.
 */
package org.pelnenex.android.activity.custombadges.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.custombadges.model.CustomBadgeModalDomain
import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.databinding.DialogCustomUserBadgeBinding

class CustomUserBadgeDialogFragment : DialogFragment() {

    private lateinit var binding: DialogCustomUserBadgeBinding

    private val badgeTypeLazy = lazy {
        // A missing type falls back to COMPANY_REPRESENTATIVE; a stored name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        arguments?.getString("type")?.let { UserBadgeType.valueOf(it) } ?: UserBadgeType.COMPANY_REPRESENTATIVE
    }
    private val iconUrlLazy = lazy {
        arguments?.getString("iconUrl") ?: ""
    }
    private val badgeModalLazy = lazy {
        // API 33 and above use the typed getParcelable overload and older versions the deprecated
        // one; either way a missing entry yields a default instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("badgeModal", CustomBadgeModalDomain::class.java)
                ?: CustomBadgeModalDomain(false, "", "")
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<CustomBadgeModalDomain>("badgeModal") ?: CustomBadgeModalDomain(false, "", "")
        }
    }

    /**
     * Each getter reads its lazy, so every argument is parsed once, on first use.
     */
    private val badgeType get() = badgeTypeLazy.value
    private val iconUrl get() = iconUrlLazy.value
    private val badgeModal get() = badgeModalLazy.value

    override fun getTheme(): Int = R.style.TransparentOnTop

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCustomUserBadgeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_custom_modal_background)
        binding.apply {
            // The representative badge always shows the bundled logo; a custom badge loads iconUrl
            // only when showIcon is true, otherwise the avatar is not set here.
            when (badgeType) {
                UserBadgeType.COMPANY_REPRESENTATIVE -> {
                    avatarImage.setActualImageResource(R.drawable.pelnenex_logo_round_corners)
                    countText.text = badgeModal.title
                    nameText.text = badgeModal.body
                }
                UserBadgeType.CUSTOM -> {
                    if(badgeModal.showIcon) {
                        avatarImage.setImageURI(iconUrl)
                    }
                    countText.text = badgeModal.title
                    nameText.text = badgeModal.body
                }
                else -> {}
            }
        }
        binding.handleText.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    companion object {
        /**
         * Stores the enum by name so badgeTypeLazy can rebuild it with valueOf; a null iconUrl is
         * read back as the empty string.
         */
        fun newInstance(type: UserBadgeType, iconUrl: String?, customBadgeModal: CustomBadgeModalDomain): CustomUserBadgeDialogFragment {
            return CustomUserBadgeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type.name)
                    putString("iconUrl", iconUrl)
                    putParcelable("badgeModal", customBadgeModal)
                }
            }
        }
    }
}
