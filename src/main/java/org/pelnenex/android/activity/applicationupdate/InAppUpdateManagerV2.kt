/*
 * Declares the contract for in-app updates. checkForUpdate takes a Play Core starter that launches
 * intent senders for a result, plus a listener for install-state changes. The contract also
 * includes completeUpdate and onDestroy.
 */
package org.pelnenex.android.activity.applicationupdate

import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Handles in-app updates.
 */
interface InAppUpdateManagerV2 {

    fun checkForUpdate(
        intentSenderForResultStarter: IntentSenderForResultStarter,
        installStateUpdatedListener: InstallStateUpdatedListener,
    )

    fun completeUpdate()

    fun onDestroy()

    companion object
}
