/*
 * Shows a waitlist confirmation dialog with a logo and dismisses itself, without reporting to any
 * caller. Each constructor runs initViews, which inflates the layout, makes the close button and
 * the backdrop hide the whole view, and picks the backgrounds and logo by theme mode.
 */
package org.pelnenex.android.activity.ui.customviews.portfolio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.STApplication

class PortfolioWaitlistConfirmationView : ConstraintLayout {

    lateinit var close: ImageView
    lateinit var blocker: View
    lateinit var logo : ImageView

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
        val view = View.inflate(context, R.layout.portfolio_waitlist_confirmation, this)

        close = view.findViewById(R.id.close)
        blocker = view.findViewById(R.id.blocker)
        logo = view.findViewById(R.id.logo)

        // One listener instance serves both controls. It holds the inflated root, which is this
        // view, so a tap sets the entire dialog to GONE rather than only the tapped control.
        val hideListener = HideOnClickListener(view)
        close.setOnClickListener(hideListener)
        blocker.setOnClickListener(hideListener)

        val dialogView: ConstraintLayout = view.findViewById(R.id.coreDialog)

        // theme value 1 is the dark theme
        if (STApplication.themeMode == 1) {
            view.background = ColorDrawable(-16448240)
            dialogView.background = ContextCompat.getDrawable(
                STApplication.mainActivity.applicationContext, R.drawable.dialog_border)
            // The logo has a separate dark-mode image, and the other branch sets the default one,
            // so the logo is always chosen from code.
            logo.setImageResource(R.drawable.logo_darkmode)

        } else {
            dialogView.background = ColorDrawable(Color.WHITE)
            logo.setImageResource(R.drawable.logo)
        }
    }

    // hides the given view when tapped
    private class HideOnClickListener(private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            // GONE also removes the view from layout, and nothing here makes it visible again.
            view.visibility = View.GONE
        }
    }
}
