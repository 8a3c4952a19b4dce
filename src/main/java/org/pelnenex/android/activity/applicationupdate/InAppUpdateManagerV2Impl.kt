/*
 * Checks Google Play for an app update and, when one is available, picks a flexible or immediate
 * update flow from priority records held by InAppUpdateRepository. checkForUpdate fetches
 * AppUpdateInfo; on UPDATE_AVAILABLE it hands off to updateAvailable, which computes a priority
 * with getUpdatePriority and starts the matching flow through startUpdateFlow on the main
 * dispatcher. A developer-triggered update already in progress is resumed as immediate without
 * consulting the repository. Flexible updates register the caller's install listener, which
 * onDestroy later unregisters, and flexible prompts are throttled per version code by a stored
 * last-check time.
 */
package org.pelnenex.android.activity.applicationupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.applicationupdate.repository.InAppUpdateRepository
import timber.log.Timber

@Suppress("TooManyFunctions", "MaxLineLength")
class InAppUpdateManagerV2Impl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inAppUpdateRepository: InAppUpdateRepository,
) : InAppUpdateManagerV2 {

    private var manager: AppUpdateManager? = AppUpdateManagerFactory.create(context)
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * Picks the repository entry with the highest updatePriority among version codes above
     * INITIAL_UPDATE_VERSION; on ties maxByOrNull keeps the first. Priority 1 yields 1 only when
     * the interval check passes, and then records now as that version's last check; otherwise it
     * yields 0. Any other priority is returned unchanged, and no qualifying entry gives 0.
     * Example: entries with priorities 1 and 2 return 2, with no interval check.
     */
    private suspend fun getUpdatePriority(): Int {
        val updateVersionList = inAppUpdateRepository.getInAppUpdateVersionData()
        Timber.tag(xTag).i("Update Version Info List: ${updateVersionList.size}")
        val filteredList = updateVersionList.filter {
            val version = it.versionCode
            version > INITIAL_UPDATE_VERSION
        }.maxByOrNull { it.updatePriority }
        Timber.tag(xTag).i("Filtered mostImportantUpdate: ${filteredList?.versionCode}   priority ${filteredList?.updatePriority}")
        return if (filteredList?.updatePriority == 1) {
            if (shouldShowFlexibleUpdate(filteredList.versionCode, filteredList.updateInterval)) {
                // Save the updated last check update date
                inAppUpdateRepository.saveLastCheckTime(filteredList.versionCode, System.currentTimeMillis())
                1 // flexible update
            } else {
                0
            }
        } else {
            filteredList?.updatePriority?.let { it } ?: 0
        }
    }
    /**
     * A stored value of -1 means no check has been recorded yet, so the prompt is allowed.
     * Otherwise whole days since the last check must reach updateInterval. Example: a check 36
     * hours ago with an interval of 2 truncates to 1 day, so the result is false.
     */
    private suspend fun shouldShowFlexibleUpdate(versionCode: Long, updateInterval: Int):
        Boolean {
        val lastCheck = inAppUpdateRepository.getLastCheckTime(versionCode)
        if (lastCheck == -1L) return true
        val now = System.currentTimeMillis()
        val diff = now - lastCheck
        val daysDiff = TimeUnit.MILLISECONDS.toDays(diff)
        return daysDiff >= updateInterval
    }

    override fun checkForUpdate(
        intentSenderForResultStarter: IntentSenderForResultStarter,
        installStateUpdatedListener: InstallStateUpdatedListener,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            manager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Timber.tag(xTag)
                        .i("Update available with version code ${appUpdateInfo.availableVersionCode()}")
                    updateAvailable(appUpdateInfo, intentSenderForResultStarter, installStateUpdatedListener)
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // Force update
                    CoroutineScope(Dispatchers.Main).launch {
                        // Resumes the update as IMMEDIATE regardless of the repository priority,
                        // so an interrupted forced update is shown again.
                        manager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            intentSenderForResultStarter,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                            IN_APP_UPDATE_REQUEST_CODE,
                        )
                        Timber.tag(xTag)
                            .i("Triggered Force Update with DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                    }
                } else {
                    Timber.tag(xTag).i("No Update available")
                }
            }
        }
    }
    private fun updateAvailable(
        appUpdateInfo: AppUpdateInfo,
        intentSenderForResultStarter: IntentSenderForResultStarter,
        installStateUpdatedListener: InstallStateUpdatedListener,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only 1 and 2 start a flow; 0 and any other value do nothing.
            when (getUpdatePriority()) {
                1 -> {
                    // Kept in a field so onDestroy can unregister it; it is registered before the
                    // flow starts so the caller hears download and install progress.
                    installStateListener = installStateUpdatedListener
                    manager?.registerListener(installStateUpdatedListener)
                    startUpdateFlow(
                        appUpdateInfo,
                        intentSenderForResultStarter,
                        AppUpdateType.FLEXIBLE,
                    )
                    Timber.tag(xTag).i("Triggered Flexible Update")
                }

                2 -> {
                    startUpdateFlow(
                        appUpdateInfo,
                        intentSenderForResultStarter,
                        AppUpdateType.IMMEDIATE,
                    )
                    Timber.tag(xTag).i("Triggered Force Update")
                }
            }
        }
    }

    private fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        intentSenderForResultStarter: IntentSenderForResultStarter,
        appUpdateType: Int,
    ) {
        // The update UI is launched through the caller's starter, so the call is moved onto the
        // main dispatcher from the IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            manager?.startUpdateFlowForResult(
                appUpdateInfo,
                intentSenderForResultStarter,
                AppUpdateOptions.newBuilder(appUpdateType).build(),
                IN_APP_UPDATE_REQUEST_CODE,
            )
        }
    }

    /**
     * Asks Play to install an update that a flexible flow has already downloaded.
     */
    override fun completeUpdate() {
        manager?.completeUpdate()
    }

    /**
     * Only a listener stored by a flexible flow is removed; the field is not cleared afterwards.
     */
    override fun onDestroy() {
        installStateListener?.let { manager?.unregisterListener(it) }
    }

    companion object {
        /**
         * Passed with every update flow so the caller can match the returned result.
         */
        private const val IN_APP_UPDATE_REQUEST_CODE = 1001
        /**
         * Repository entries at or below this version code are ignored when choosing a priority.
         */
        private const val INITIAL_UPDATE_VERSION = 1810100200L
        private const val xTag = "InAppUpdate"
    }
}
