/*
 * Declares the contract for opening link from an Activity or a Fragment with a public-key
 * configuration, reporting LinkEvent values to a listener, and setting an activity result before
 * finishing. The companion holds one shared INSTANCE and an isCreated flag that all subclasses
 * see.
 */
package com.pelleza.link.internal

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.pelleza.link.configuration.LinkPublicKeyConfiguration
import com.pelleza.link.event.LinkEvent
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class BasePlaid : PlaidComponentProvider<Any> {

    abstract val linkEventListenerInternal: (LinkEvent) -> Unit

    abstract fun openLinkInternal(
        activity: Activity,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun openLinkInternal(
        fragment: Fragment,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun setLinkResultAndFinish(
        activity: Activity,
        resultCode: Int,
        data: Parcelable
    )

    companion object {
        var isCreated = AtomicBoolean(false)

        // Reading INSTANCE before anything assigns it throws UninitializedPropertyAccessException,
        // so it must be set before first use.
        lateinit var INSTANCE: BasePlaid
    }

    val VERSION_NAME = "3.2.6"
}
