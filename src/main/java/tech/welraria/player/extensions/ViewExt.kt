package tech.welraria.player.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Will remove from its parent.
 */
fun View.removeFromParent() {
    val parent = this.parent
    // Does nothing when the view is detached or its parent isn't a ViewGroup.
    if(parent is ViewGroup) {
        parent.removeView(this)
    }
}
