/*
 * Calls the wrapped producer on every invocation and returns its owner without caching it.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ktlint")
class ComposeFragmentV2OwnerFirst(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
