/*
 * Shows an email-verification popup over the base popup's blocker. It displays an email address
 * and an optional message, with one button that asks the listener to send again and one that
 * closes the popup. The send-again button, the dismiss button and the blocker all close the popup
 * by popping the parent back stack. The email and message are saved and then read back in
 * onViewCreated before the views are bound. The listener is held through a weak reference, so the
 * popup does not keep it alive.
 */
package org.pelnenex.android.activity.ui.fragment.popups

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.util.GeneralUtils

class VerifyEmailPopupFragment: BasePopupFragment() {

    private var listenerRef: WeakReference<VerifyListener>? = null

    /**
     * lateinit, so it must hold a value before onViewCreated reads it for emailTV, or that read
     * throws.
     */
    private lateinit var email: String
    private var messageText: String? = null

    private lateinit var emailTV: TextView
    private lateinit var sendAgainTV: TextView
    private lateinit var dismissTV: TextView
    private lateinit var messageTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_popup, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the text shown on screen rather than the email field, so this needs the view to
        // have been created.
        outState.putString("email", emailTV.text.toString())
        outState.putString("messageText", messageText)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If started from restored state, get saved variables
        if (savedInstanceState != null) {
            email = savedInstanceState.getString("email", "")
            // A saved null keeps the current value instead of clearing it.
            messageText = savedInstanceState.getString("messageText") ?: messageText
        }

        emailTV = view.findViewById(R.id.email)
        dismissTV = view.findViewById(R.id.dismiss)
        sendAgainTV = view.findViewById(R.id.sendAgain)
        messageTv = view.findViewById(R.id.message)

        // Setup dismiss button background
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(ColorManager.STColors.BUTTON_BLUE.color)
        gradientDrawable.cornerRadius = GeneralUtils.dpToPx(15f).toFloat()
        dismissTV.background = gradientDrawable

        // Runs after the dismiss background is set. bindViews adds the blocker click handling and
        // the centerView background.
        bindViews(view)

        emailTV.text = email
        // With no message, the text from the layout stays as it is.
        messageText?.let {
            messageTv.text = it
        }
        // Notify the listener to send the verification email again and dismiss the fragment
        sendAgainTV.setOnClickListener {
            // No call is made if no listener was set or it has been garbage-collected. The popup
            // closes either way.
            listenerRef?.get()?.onSendAgainRequested()
            parentFragmentManager.popBackStack()
        }
        // Dismiss and destroy the fragment
        dismissTV.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    companion object

    interface VerifyListener {
        fun onSendAgainRequested()
    }
}
