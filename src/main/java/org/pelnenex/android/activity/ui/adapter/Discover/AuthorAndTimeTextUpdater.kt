/*
 * Each call formats the TextView text from the author_and_time string resource, reading both Ref
 * holders' current elements so later assignments show up.
 */
package org.pelnenex.android.activity.ui.adapter.Discover

import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.pelnenex.android.activity.R

class AuthorAndTimeTextUpdater(
    private val textView: TextView,
    private val authorRef: Ref.ObjectRef<*>,
    private val timeRef: Ref.ObjectRef<*>
) : () -> Unit {
    override fun invoke() {
        textView.text = textView.context.getString(R.string.author_and_time, authorRef.element, timeRef.element)
    }
}
