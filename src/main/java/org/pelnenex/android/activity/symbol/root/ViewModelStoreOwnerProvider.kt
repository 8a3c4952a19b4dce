/*
 * Calls the producer on each invoke and returns that fragment as the owner, since Fragment
 * implements ViewModelStoreOwner.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreOwnerProvider(private val producer: () -> Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
