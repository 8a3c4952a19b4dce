/*
 * Extends WebView with one optional listener that hears of every visibility change after WebView
 * has handled it, and implements Destructible by dropping that listener. The three constructors
 * only forward to the matching WebView constructors, so the view can be built in code or inflated
 * from XML.
 */
package tech.welraria.player.webview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import tech.welraria.player.interfaces.Destructible

public class PrimisWebView : WebView, Destructible {
    public interface OnVisibilityChangeListener {
        public fun onVisibilityChanged(changedView: View, visibility: Int)
    }

    private var onVisibilityChangeListener: OnVisibilityChangeListener? = null

    public constructor(context: Context) : super(context)

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only clears the listener; the WebView itself is not destroyed here.
     */
    override fun destruct() {
        removeOnVisibilityChangeListener()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // The ?. call skips the notice when no listener was set or after destruct, since both
        // leave the field null.
        onVisibilityChangeListener?.let {
            it.onVisibilityChanged(changedView, visibility)
        }
    }

    public fun removeOnVisibilityChangeListener(): Unit { onVisibilityChangeListener = null }
    /**
     * Passing null acts like removeOnVisibilityChangeListener, and a later call replaces any
     * earlier listener because only one is held.
     */
    public fun setOnVisibilityChangeListener(onVisibilityChangeListener: OnVisibilityChangeListener?): Unit { this.onVisibilityChangeListener = onVisibilityChangeListener }
}
