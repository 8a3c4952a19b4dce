/*
 * Shows the details of the user's paid plan and, for plans whose source contains "google_pay",
 * offers a button that opens a management link after a confirmation dialog. onViewReady picks
 * where the data comes from: the view model on restore, the fragment argument, or the current
 * user's plus and premium data. bindData then renders premiumData if present, otherwise
 * subscriptionData. Both render paths share formatAmount for the price line, applyRenewalState for
 * the renewal or access-until views, and setupManageButton for the button. The two nullable fields
 * are the shared state, and onSaveInstanceState copies them into the view model so a recreated
 * view can read them back.
 */
package org.pelnenex.android.activity.subscriptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Currency
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.base.TwoButtonDialogFragment
import org.pelnenex.android.activity.databinding.FragmentSubscriptionDetailsBinding
import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.home.model.SubscriptionData
import org.pelnenex.android.activity.home.model.SubscriptionStatus
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionDetailsViewModel
import org.pelnenex.android.activity.util.DateUtils
import org.pelnenex.android.activity.util.extensions.getParcelableWithKey
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.percentToFraction
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class SubscriptionDetailsFragment : Hilt_SubscriptionDetailsFragment<FragmentSubscriptionDetailsBinding>() {

    /**
     * Holds the restored copies of the two data fields and sends the analytics calls; it is scoped
     * to this fragment.
     */
    private val viewModel: SubscriptionDetailsViewModel by viewModels()

    /**
     * At most one of these drives the UI: bindData prefers premiumData and uses this one only when
     * premiumData is null.
     */
    private var subscriptionData: SubscriptionData? = null
    private var premiumData: PremiumData? = null

    /**
     * Both formatters use the default locale; currencyFormat's currency is overwritten on every
     * formatAmount call that has a currency.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance()
    private val numberFormat = NumberFormat.getInstance()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupToolbar()

        // On restore, the data comes from the view model, not from outState, since
        // onSaveInstanceState writes nothing into the bundle itself.
        if (savedInstanceState != null) {
            premiumData = viewModel.premiumDataDetails
            subscriptionData = viewModel.subscriptionDetails
        } else {
            // True only when arguments is non-null and holds at least one key; newInstance(null)
            // yields an empty bundle, which goes to the else branch.
            if (arguments?.isEmpty == false) {
                // This path never sets premiumData, so bindData falls through to
                // bindSubscriptionData.
                arguments?.getParcelableWithKey<SubscriptionData>("SubscriptionDetails")?.let {
                    subscriptionData = it
                }
            } else {
                // Both fields may be set here; if so, premiumData wins in bindData and
                // subscriptionData is ignored.
                subscriptionData = STApplication.getCurrentUser()?.plusData
                premiumData = STApplication.getCurrentUser()?.premiumData
            }
        }
        bindData()
        trackScreenView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubscriptionDetailsBinding =
        FragmentSubscriptionDetailsBinding.inflate(inflater, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null values are stored, so a null field leaves whatever the view model already
        // held.
        subscriptionData?.let {
            viewModel.setSubscriptionDetails(it)
        }
        premiumData?.let {
            viewModel.setPremiumDataDetails(it)
        }
        super.onSaveInstanceState(outState)
    }

    private fun setupToolbar() {
        // The host activity must be an AppCompatActivity, or the casts below throw
        // ClassCastException.
        val toolbar = binding.toolBar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.title_activity_subscriptions)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            // Up navigation pops this fragment's back stack entry instead of finishing the
            // activity.
            parentFragmentManager.popBackStack()
        }
    }

    private fun bindData() {
        // The let returns Unit, which is non-null, so the elvis branch runs only when premiumData
        // is null; if both fields are null nothing is bound.
        premiumData?.let { bindPremiumData() }
            ?: subscriptionData?.let { bindSubscriptionData() }
    }

    private fun bindPremiumData() {
        binding.noteText.text = premiumData?.planTier ?: getString(R.string.plus_subscription)

        val price = premiumData?.billingAmount
        // Kotlin's String?.equals treats null as unequal, so a null premiumData or
        // billingPeriodUnit falls into the yearly branch; the match is case-sensitive, so "Month"
        // is yearly too.
        val isMonthlyData = premiumData?.billingPeriodUnit.equals("month")
        // Both branches fill the same link template with a plan key and the package name, which is
        // empty when the fragment has no context.
        val link = if (isMonthlyData) {
            getString(
                R.string.plus_subscription_link,
                "android_ad_free_monthly",
                context?.packageName.orEmpty()
            )
        } else {
            getString(
                R.string.plus_subscription_link,
                "android_ad_free_yearly",
                context?.packageName.orEmpty()
            )
        }

        if (isMonthlyData) {
            binding.infoText.text = getString(R.string.plus_info_text_1)
            binding.trialText.text = formatAmount(price, premiumData?.billingCurrency, R.string.mo_price)
        } else {
            binding.infoText.text = getString(R.string.plus_info_text)
            // Yearly plans use the month_price resource, while monthly plans use mo_price.
            binding.trialText.text = formatAmount(price, premiumData?.billingCurrency, R.string.month_price)
        }

        // Only SubscriptionStatus.ACTIVE counts as auto-renewing; null and every other status show
        // the access-until date.
        applyStatus(premiumData?.status, premiumData?.cancelAt, premiumData?.nextPaymentAt)
        setupManageButton(premiumData?.planSource, premiumData?.planTier, link)
    }

    private fun bindSubscriptionData() {
        binding.noteText.text = getString(R.string.plus_subscription)

        val price = subscriptionData?.amount
        // The monthly test reads tier, and the same tier string is passed to setupManageButton
        // below.
        val isMonthlyData = subscriptionData?.tier.equals("month")
        val link = if (isMonthlyData) {
            getString(
                R.string.plus_subscription_link,
                "plus_monthly",
                context?.packageName.orEmpty()
            )
        } else {
            getString(
                R.string.plus_subscription_link,
                "plus_yearly",
                context?.packageName.orEmpty()
            )
        }

        if (isMonthlyData) {
            binding.infoText.text = getString(R.string.plus_info_text_1)
            binding.trialText.text = formatAmount(price, subscriptionData?.currency, R.string.mo_price)
        } else {
            binding.infoText.text = getString(R.string.plus_info_text)
            binding.trialText.text = formatAmount(price, subscriptionData?.currency, R.string.month_price)
        }

        // Here a null cancelling flag counts as renewing, unlike applyStatus, where a null status
        // counts as not renewing.
        applyCancelling(subscriptionData?.cancelling, subscriptionData?.cancelAt, subscriptionData?.nextPaymentAt)
        setupManageButton(subscriptionData?.source, subscriptionData?.tier, link)
    }

    private fun applyStatus(status: SubscriptionStatus?, cancelAt: String?, nextPaymentAt: String?) {
        if (status == SubscriptionStatus.ACTIVE) {
            applyRenewalState(true, cancelAt, nextPaymentAt)
        } else {
            applyRenewalState(false, cancelAt, nextPaymentAt)
        }
    }

    private fun applyCancelling(cancelling: Boolean?, cancelAt: String?, nextPaymentAt: String?) {
        if (cancelling == true) {
            applyRenewalState(false, cancelAt, nextPaymentAt)
        } else {
            applyRenewalState(true, cancelAt, nextPaymentAt)
        }
    }

    /**
     * Each branch shows one pair of views and hides the other, so rebinding always switches
     * cleanly between the next-payment and access-until layouts. A null date leaves the shown date
     * view empty.
     */
    private fun applyRenewalState(isAutoRenew: Boolean, cancelAt: String?, nextPaymentAt: String?) {
        if (isAutoRenew) {
            binding.descriptionText.apply {
                setText(R.string.plus_future_text)
                setTextColor(resources.getColor(R.color.green, null))
            }
            binding.accessUntilPlaceHolderTv.setGone()
            binding.accessUntilTv.setGone()
            binding.nextPaymentPlaceHolderTv.show()
            binding.nextPaymentTv.show()
            binding.nextPaymentTv.text = nextPaymentAt?.let {
                DateUtils.formatOrdinalDateTime(it)
            } orElseCompute { "" }
        } else {
            binding.descriptionText.apply {
                setText(R.string.plus_renews_on)
                setTextColor(resources.getColor(R.color.gray_dark, null))
            }
            binding.accessUntilPlaceHolderTv.show()
            binding.accessUntilTv.show()
            binding.accessUntilTv.text = cancelAt?.let {
                DateUtils.formatOrdinalDateTime(it)
            } orElseCompute { "" }
            binding.nextPaymentPlaceHolderTv.setGone()
            binding.nextPaymentTv.setGone()
        }
    }

    private fun setupManageButton(source: String?, tier: String?, subscriptionUrl: String) {
        // The match ignores case, so a source such as "GOOGLE_PAY" also shows the button; a null
        // source shows the disclaimer text instead.
        if (source != null && source.contains("google_pay", true)) {
            binding.subscriptionDiscTv.setGone()
            binding.manageSubscriptionButton.apply {
                show()
                setOnClickListener { showManageConfirmDialog(binding, subscriptionUrl) }
            }
        } else {
            binding.subscriptionDiscTv.show()
            binding.manageSubscriptionButton.setGone()
        }
    }

    /**
     * Returns "" when amount is null. With a currency, the value is formatted as currency and
     * inserted into the given string resource. Without one, the plain number is inserted
     * instead.
     */
    private fun formatAmount(amount: Float?, currency: String?, monthlyYearlyStringId: Int): String {
        // Worked flow: amount null leaves this null and the method returns ""; amount set but
        // currency null skips the currency branch, and the number format is used instead.
        var formattedAmount: String? = null
        amount?.let {
            if (currency != null) {
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // known ISO 4217 currency, and that exception is not caught here.
                currencyFormat.currency = Currency.getInstance(currency)
                // The Float is turned into text and read back as a BigDecimal before
                // formatting.
                val parsedValue = it.percentToFraction().toString().toBigDecimal()
                formattedAmount = getString(monthlyYearlyStringId, currencyFormat.format(parsedValue))
            }
            // Without a currency the plain number is shown instead
            formattedAmount = formattedAmount orElseCompute {
                getString(monthlyYearlyStringId, numberFormat.format(it.percentToFraction()))
            }
        }
        return formattedAmount orElseCompute { "" }
    }

    /**
     * Only premium data is reported; a screen shown from subscriptionData alone sends no view
     * event.
     */
    private fun trackScreenView() {
        premiumData?.let { viewModel.trackSubscriptionsDetailsPageViewed(it) }
    }

    private fun showManageConfirmDialog(binding: FragmentSubscriptionDetailsBinding, subscriptionUrl: String) {
        // When the fragment is detached, activity is null, so no dialog is shown, but the click
        // below is still tracked.
        activity?.let { safeActivity ->
            val title = safeActivity.getString(R.string.manage_subscription_title)
            val message = safeActivity.getString(R.string.manage_subscription_message)
            val positiveText = safeActivity.getString(R.string.continue_title)
            TwoButtonDialogFragment.newInstance(
                description = message,
                title = title,
                positiveButtonText = positiveText,
                negativeButtonText = safeActivity.getString(android.R.string.cancel),
                positiveButtonClickListener = {
                    openManageUrl(subscriptionUrl, safeActivity, binding)
                },
                negativeButtonClickListener = { reEnableManageButton(binding) }
            ).show(safeActivity.supportFragmentManager, "TwoButtonDialogFragment")
            // The button stays disabled while the dialog is up; each dialog button's handler turns
            // it back on.
            binding.manageSubscriptionButton.isEnabled = false
        }
        // Tracking happens only when premiumData is set, whichever dialog branch ran.
        premiumData?.let { viewModel.trackManageSubscriptionClicked(it) }
    }

    private fun openManageUrl(
        subscriptionUrl: String,
        safeActivity: FragmentActivity,
        binding: FragmentSubscriptionDetailsBinding
    ) {
        // The URL is handed to whichever app handles ACTION_VIEW for it, so this screen stays on
        // the back stack.
        safeActivity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(subscriptionUrl)
            )
        )
        // Runs after startActivity returns, so the button is usable again when the user comes
        // back.
        binding.manageSubscriptionButton.isEnabled = true
        premiumData?.let { viewModel.trackSubscriptionSettingsClicked(it) }
    }

    private fun reEnableManageButton(binding: FragmentSubscriptionDetailsBinding) {
        binding.manageSubscriptionButton.isEnabled = true
    }

    companion object {
        /**
         * The default null argument gives an empty bundle, so a call without arguments shows the
         * current user's own plan.
         */
        fun newInstance(subscriptionData: SubscriptionData? = null): SubscriptionDetailsFragment {
            return SubscriptionDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onViewReady. A null argument leaves the
                    // bundle empty, which selects the current-user fallback.
                    subscriptionData?.let { putParcelable("SubscriptionDetails", it) }
                }
            }
        }
    }
}
