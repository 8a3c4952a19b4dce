/*
 * Lets drawables drawn inside a TextView redraw and animate by posting invalidations and scheduled
 * frames to the view. Invalidate and schedule requests are dropped while the view is detached, but
 * unscheduling always goes through.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.TextView

class DraweeRefreshCallback(private val view: TextView) : Drawable.Callback {

    private fun invalidateView(view: TextView) {
        if (view.isAttachedToWindow) {
            view.invalidate()
            view.requestLayout()
        }
    }

    override fun invalidateDrawable(who: Drawable) {
        if (view.isAttachedToWindow) {
            // Posting defers the redraw to the view's thread, and attachment is checked again when
            // it runs, since the view may detach in between.
            view.post { invalidateView(view) }
        }
    }

    // `when` is an uptime timestamp, so it is turned into a delay
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        if (view.isAttachedToWindow) {
            // A timestamp already past gives a negative delay, which runs as soon as possible.
            view.postDelayed(what, `when` - SystemClock.uptimeMillis())
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view.removeCallbacks(what)
    }
}
