package org.pelnenex.android.activity.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.pelnenex.android.activity.R

class BlockingWaitIndicator : ConstraintLayout {

    lateinit var progress: CircularProgressIndicator
    lateinit var blocker: Button

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Only this constructor inflates; the three-argument one leaves progress and blocker unset
     * until initViews runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initViews()
    }

    private fun onBlockerClicked(view: View) {
        // Do nothing. blocker view is intended to block the clicks.
    }

    fun initViews() {
        val mainView = inflate(context, R.layout.layout_loading_indicator, this) as ConstraintLayout
        progress = mainView.findViewById(R.id.progress)
        blocker = mainView.findViewById(R.id.blocker)
        // Starts hidden; setWaiting(true) shows it.
        this.visibility = View.GONE

        // A click listener makes the blocker consume taps, so views beneath get none while
        // waiting.
        blocker.setOnClickListener(this::onBlockerClicked)
    }


    /**
     * Show/Hide the wait indicator
     * @param waiting should show or hide indicator
     */
    fun setWaiting(waiting: Boolean) {
        this.visibility = if (waiting) View.VISIBLE else View.GONE
    }

    // The names the screens call it by.
    fun setLoading(loading: Boolean) = setWaiting(loading)
    fun showLoading(loading: Boolean) = setWaiting(loading)

}
