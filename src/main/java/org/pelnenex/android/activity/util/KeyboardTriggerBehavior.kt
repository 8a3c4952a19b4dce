/*
 * Reports whether the soft keyboard is open as LiveData by measuring how much of the activity's
 * window is hidden on each global layout pass. The layout listener is registered only while the
 * LiveData has observers, re-checked after every observe or remove call, and a new status is
 * posted only when it differs from the current one. Until the first layout pass after observing,
 * the value is null.
 */
package org.pelnenex.android.activity.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class KeyboardTriggerBehavior(activity: Activity) : LiveData<KeyboardTriggerBehavior.Status>() {
    enum class Status {
        OPEN, CLOSED
    }

    private val rootView = activity.requireViewById<View>(android.R.id.content)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateStatus(this@KeyboardTriggerBehavior) }

    private companion object {
        /*
        Factor to determine if the keyboard is open.
         */
        const val KEYBOARD_OPEN_FACTOR_DP = 148
        private fun updateStatus(keyboardTriggerBehavior: KeyboardTriggerBehavior) {
            val r = Rect()
            keyboardTriggerBehavior.rootView.getWindowVisibleDisplayFrame(r)
            // Full root view height minus the visible frame's bottom; e.g. a 2000 px root whose
            // visible frame ends at 1200 gives 800, which is OPEN if 148 dp converts to 444 px.
            val heightDiff: Int = keyboardTriggerBehavior.rootView.rootView.height - r.bottom

            if (heightDiff > GeneralUtils.dpToPx(KEYBOARD_OPEN_FACTOR_DP.toFloat())) {
                keyboardTriggerBehavior.setStatusIfChanged(Status.OPEN)
            } else {
                keyboardTriggerBehavior.setStatusIfChanged(Status.CLOSED)
            }
        }
    }

    private fun updateLayoutListener() {
        if (hasObservers()) {
            // Removing before adding keeps the listener registered once, since this runs after
            // every new observer.
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        } else {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun setStatusIfChanged(newValue: Status) {
        // Equal values are skipped so observers are not notified on every layout pass; the first
        // check always posts because the value starts null.
        if (value != newValue) {
            value = newValue
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Status>) {
        super.observe(owner, observer)
        updateLayoutListener()
    }

    @MainThread
    override fun observeForever(observer: Observer<in Status>) {
        super.observeForever(observer)
        updateLayoutListener()
    }

    @MainThread
    override fun removeObserver(observer: Observer<in Status>) {
        super.removeObserver(observer)
        updateLayoutListener()
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        updateLayoutListener()
    }
}
