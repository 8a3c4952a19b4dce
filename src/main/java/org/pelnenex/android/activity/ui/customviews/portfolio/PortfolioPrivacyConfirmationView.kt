/*
 * Shows a confirmation dialog for switching a portfolio between private and public, and reports
 * the user's choice through a weakly held listener. Every constructor runs initViews, which
 * inflates the layout, wires the close, cancel and backdrop taps to onClose and the change button
 * to onChangePrivacy, and themes the backgrounds. setTextValues then fills the three texts for the
 * current privacy state. The view never hides itself; that is left to the listener.
 */
package org.pelnenex.android.activity.ui.customviews.portfolio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication

class PortfolioPrivacyConfirmationView : ConstraintLayout {

    lateinit var header: TextView
    lateinit var message: TextView
    lateinit var change: TextView
    lateinit var close: ImageView
    lateinit var cancel: TextView
    lateinit var blocker: View

    /**
     * Held weakly so this view does not keep its owner alive; once the referent is cleared, every
     * tap is ignored.
     */
    var listener: WeakReference<OnPrivacyConfirmationListener>? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun initViews() {
        // With this view as root, inflate attaches the layout and returns this view, so view and
        // this are the same object.
        val view = View.inflate(context, R.layout.portfolio_privacy_confirmation, this)

        header = view.findViewById(R.id.header)
        message = view.findViewById(R.id.message)
        change = view.findViewById(R.id.changePrivacy)
        close = view.findViewById(R.id.close)
        cancel = view.findViewById(R.id.cancel)
        blocker = view.findViewById(R.id.blocker)

        // Close, cancel and the backdrop share one handler, so all three report the same
        // dismissal.
        val hideListener = View.OnClickListener { listener?.get()?.onClose() }
        close.setOnClickListener(hideListener)
        cancel.setOnClickListener(hideListener)
        blocker.setOnClickListener(hideListener)

        change.setOnClickListener {
            listener?.get()?.onChangePrivacy()
        }

        val dialogView: ConstraintLayout = view.findViewById(R.id.coreDialog)

        // theme value 1 is the dark theme
        if (STApplication.themeMode == 1) {
            // Only the dark branch replaces the outer background; in the other branch it keeps
            // whatever the layout sets.
            view.background = ColorDrawable(-16448240)
            dialogView.background = ContextCompat.getDrawable(
                STApplication.mainActivity.applicationContext, R.drawable.dialog_border)

        } else {
            dialogView.background = ColorDrawable(Color.WHITE)
        }
    }

    /**
     * Takes the current state: true selects the texts for a private portfolio and false those for
     * a public one. It relies on initViews having already assigned the text views, which every
     * constructor ensures.
     */
    fun setTextValues(isPrivate: Boolean) {
        header.let {
            val headerString = if (isPrivate) {
                resources.getString(R.string.portfolio_confirmation_header_private)
            } else {
                resources.getString(R.string.portfolio_confirmation_header_public)
            }
            it.text = headerString
        }

        message.let {
            val messageString = if (isPrivate) {
                resources.getString(R.string.portfolio_confirmation_message_private)
            } else {
                resources.getString(R.string.portfolio_confirmation_message_public)
            }
            it.text = messageString
        }


        change.let {
            val changeString = if (isPrivate) {
                resources.getString(R.string.portfolio_confirmation_change_private)
            } else {
                resources.getString(R.string.portfolio_confirmation_change_public)
            }
            it.text = changeString
        }
    }

    interface OnPrivacyConfirmationListener {
        fun onClose()
        fun onChangePrivacy()
    }
}
