/*
 * Gives fragments a view binding that exists only between onCreateView and onDestroyView, plus
 * shared helpers for hiding the keyboard and for showing alert dialogs, bottom popups and other
 * screens. A subclass supplies createBinding and onViewReady: onCreateView builds and stores the
 * binding, and onViewCreated then hands the root view to onViewReady. At most one AlertDialog is
 * tracked in a field, and at most one DialogFragment through a weak reference. Each dialog helper
 * calls dismissAllDialogs before it shows anything, and onStop calls it too, so a tracked dialog
 * does not stay up after the fragment stops.
 */
package org.pelnenex.android.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.databinding.CustomAlertDialogBinding
import org.pelnenex.android.activity.databinding.DialogAlertsDisclosureBinding
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.ui.fragment.popups.AlertFragment
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Holds the binding only while the view exists; it is null before onCreateView and again after
     * onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * The !! throws a NullPointerException when binding is read outside the view lifecycle, such
     * as from a callback that runs after onDestroyView.
     */
    open val binding: VB get() = _binding!!

    /**
     * Called each time the view is recreated, so an implementation should inflate a new binding
     * every call.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * The AlertDialog built by showAlertDialog or showAlertsDisclosureDialog, reached through
     * getDialog and setDialog so that subclasses can override where it is kept.
     */
    private var dialog: AlertDialog? = null
    private val editTexts: ArrayList<EditText> = arrayListOf()
    /**
     * A weak reference, so this fragment does not keep a SingleButtonDialogFragment alive after
     * the fragment manager lets it go.
     */
    private var dialogFragmentRef: WeakReference<DialogFragment?> = WeakReference(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    fun hideKeyboard() {
        // EditTexts held in editTexts are checked first, then the focused view in this layout.
        // If nothing has focus, nothing happens.
        (editTexts.find { it.hasFocus() } ?: view?.findFocus())?.let {
            // The window token comes from the focused view; flag 0 asks the input method to hide
            // without special conditions.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onStop() {
        // Dismissed before super.onStop so that no dialog this fragment tracks stays attached to a
        // window that is stopping.
        dismissAllDialogs()
        super.onStop()
    }

    abstract fun onViewReady(rootView: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so binding is already set and can be used inside
        // onViewReady.
        onViewReady(view, savedInstanceState)
    }

    open fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    open fun getDialog(): AlertDialog? {
        return dialog
    }

    fun showAlertDialog(
        @DrawableRes alertIcon: Int? = null,
        title: String? = null,
        message: String? = null,
        positiveButtonTitle: String,
        negativeButtonTitle: String? = null,
        @ColorRes positiveButtonColor: Int? = null,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null,
    ) {
        // Clears any dialog that is already tracked, so the field ends up holding only the new
        // one; if context is null, nothing is shown.
        dismissAllDialogs()
        context?.let { context ->
            setDialog(MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).create())
            getDialog()?.let { dialog ->
                val dialogBinding = CustomAlertDialogBinding.inflate(LayoutInflater.from(context))
                dialog.setView(dialogBinding.root)
                (alertIcon?.let {
                    dialogBinding.alertIconIv.apply {
                        show()
                        setImageResource(it)
                    }
                }).orElseCompute {
                    dialogBinding.alertIconIv.setGone()
                }
                (title?.let {
                    dialogBinding.alertTitleTv.apply {
                        show()
                        text = it
                    }
                }).orElseCompute {
                    dialogBinding.alertTitleTv.setGone()
                }
                (message?.let {
                    dialogBinding.alertMessageTv.apply {
                        show()
                        text = it
                    }
                }).orElseCompute {
                    dialogBinding.alertMessageTv.setGone()
                }
                dialogBinding.positiveAlertButton.apply {
                    text = positiveButtonTitle
                    // The color resource is resolved through requireContext, which throws if the
                    // fragment is detached when this runs.
                    positiveButtonColor?.let {
                        setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                requireContext(),
                                it,
                            ),
                        )
                    }
                    setOnClickListener {
                        onPositiveButtonClick()
                        // getDialog is read at click time, so the button dismisses whatever dialog
                        // is tracked then, after the caller's callback has finished.
                        getDialog()?.dismiss()
                    }
                }
                // With no negative title the button is hidden; with one, its click runs the
                // optional callback and then dismisses the dialog.
                negativeButtonTitle?.let {
                    dialogBinding.negativeAlertButton.apply {
                        text = it
                        setOnClickListener {
                            onNegativeButtonClick?.invoke()
                            getDialog()?.dismiss()
                        }
                    }
                }.orElseCompute {
                    dialogBinding.negativeAlertButton.setGone()
                }
                dialog.show()
            }
        }
    }

    fun showAlertDialogWithOneButton(
        title: String,
        message: String,
        buttonTitle: String,
        onButtonClick: (() -> Unit)? = null,
    ) {
        dismissAllDialogs()
        // Skips showing anything unless the fragment is attached and not being removed, because
        // parentFragmentManager is not usable otherwise.
        if (isAdded && !isDetached && !isRemoving) {
            // With no callback given, the button closes the dialog through dismissAllDialogs,
            // which finds it through dialogFragmentRef.
            val clickAction = onButtonClick ?: { dismissAllDialogs() }
            val dialogFragment = SingleButtonDialogFragment.newInstance(
                title = title,
                subTitle = message,
                buttonTitle = buttonTitle,
                isCancelable = false,
                buttonListener = clickAction,
            )
            // Stored before show, so a dismissAllDialogs call from onStop can close this dialog.
            dialogFragmentRef = WeakReference(dialogFragment)
            dialogFragment.show(
                parentFragmentManager.beginTransaction(),
                "SingleButtonDialogFragment",
            )
        }
    }

    fun showAlertsDisclosureDialog(onTermsClick: () -> Unit) {
        dismissAllDialogs()
        context?.let { context ->
            setDialog(MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).create())
            getDialog()?.let { dialog ->
                val dialogBinding = DialogAlertsDisclosureBinding.inflate(LayoutInflater.from(context))
                dialog.setView(dialogBinding.root)

                dialogBinding.closeButton.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.linkText.setOnClickListener {
                    // The dialog is closed before onTermsClick runs, so the callback can open
                    // another screen without the dialog on top of it.
                    dialog.dismiss()
                    onTermsClick()
                }

                dialog.show()
            }
        }
    }

    fun showMarketingPage(location: SubscriptionsMarketingAnalyticsLocation) {
        activity?.let {
            (it as MainActivity).showFragment(
                newFragment = SubscriptionMarketingPageFragment.newInstance(location),
                oldFragment = parentFragment,
                toAddToStack = true,
                isReplace = true,
                tag = "MARKETING_PAGE_FRAGMENT"
            )
        }
    }

    open fun dismissAllDialogs() {
        // Each reference is cleared right after its dismiss, so a second call does nothing.
        getDialog()?.let {
            it.dismiss()
            setDialog(null)
        }
        dialogFragmentRef.get()?.let {
            if (it is DialogFragment) {
                // dismissAllowingStateLoss still works after the host state has been saved, which
                // can be the case when this runs from onStop.
                it.dismissAllowingStateLoss()
                dialogFragmentRef = WeakReference(null)
            }
        }
    }

    fun showEmailVerifyPopup() {
        // showNow commits at once, so the popup is already added when this method returns.
        EmailVerifyPopupFragment.newInstance(userEmail = STApplication.getCurrentUser().email).showNow(
            parentFragmentManager,
            "EmailVerifyPopupFragment",
        )
    }

    fun showAlertFragment(
        message: String,
        containerId: Int,
    ) {
        val alertFragment =
            AlertFragment.newInstance(
                title = getString(R.string.alert_createalertpopup_title),
                message = message,
            )
        // Added on top of containerId rather than replacing it, and put on the back stack so that
        // Back removes the alert.
        parentFragmentManager.beginTransaction()
            .add(containerId, alertFragment, "ALERT_FRAGMENT")
            .addToBackStack("ALERT_FRAGMENT")
            .commit()
        // commit() only schedules the transaction, so enableSuspension is called on the instance
        // before the fragment manager runs it.
        alertFragment.enableSuspension()
    }
}
