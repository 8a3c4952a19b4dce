/*
 * Builds the step header for a multi-step flow, embedding a PelnenexToolbar, a progress view, a
 * step label and a skip link. updateStep rewrites the label and sizes the progress view as a share
 * of the screen width. From step 2 on, it also installs the inner Toolbar as the activity's
 * support action bar, with the up arrow and an empty title. detachActionBar removes the support
 * action bar, and skip clicks go to whichever listener is set when the click happens.
 */
package org.pelnenex.android.activity.ui.customviews.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.util.GeneralUtils

class SteppedToolbar : ConstraintLayout {

    lateinit var stToolbar : PelnenexToolbar
    lateinit var stepProgress : View
    lateinit var stepTV: TextView
    lateinit var skipTV : TextView

    var listener: SteppedToolbarListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun detachActionBar(activity: Activity?) {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    fun inflateViews() {
        val rootView = View.inflate(context,
            R.layout.stepped_toolbar, this) as ConstraintLayout
        stToolbar = rootView.findViewById(R.id.pelnenex_toolbar)
        stepProgress = rootView.findViewById(R.id.progress)
        stepTV = rootView.findViewById(R.id.step_tv)
        skipTV = rootView.findViewById(R.id.skip_tv)
        skipTV.setOnClickListener { listener?.onSkipClicked() }
    }

    fun updateStep(activity: Activity?, step: Int, maxStep: Int) {

        stepTV.text = "STEP $step / $maxStep"
        // The width is step divided by maxStep, times the width from GeneralUtils.getScreenWidth;
        // for example, step 2 of 4 on a 1080-pixel screen gives 540.
        stepProgress.layoutParams.width = ((step.toFloat() / maxStep) * GeneralUtils.getScreenWidth(activity)).toInt()
        // On step 1 the action bar is left unchanged, so no up arrow is added.
        if (step > 1) {
            val toolbar: Toolbar = stToolbar.findViewById(R.id.toolbar)

            activity?.let {
                (activity as AppCompatActivity).apply {
                    setSupportActionBar(toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.title = ""
                }
            }

        }
    }

    fun setSkipVisible(visible: Boolean) {
        when {
            visible -> skipTV.visibility = View.VISIBLE
            !visible -> skipTV.visibility = View.GONE
        }
    }

    /**
     * Delegates to the embedded PelnenexToolbar, where clicks on the divider view run the action.
     */
    fun setBackHitAction(action: (Unit) -> Unit) {
        this.stToolbar.setBackHitAction(action)
    }

    interface SteppedToolbarListener {
        fun onSkipClicked()
    }
}
