/*
 * Receives Play Core update info as a function callback and stores it on the manager. It then
 * decides how the manager's listener learns the update type: an available update goes through the
 * manager's forced-flag choice, while an update already in progress reuses the type saved in
 * shared preferences.
 */
package org.pelnenex.android.activity.applicationupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import timber.log.Timber

class CheckApplicationUpdateCallback : (AppUpdateInfo) -> Unit {
    /**
     * Must be assigned before the first invoke, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: ApplicationUpdateManager
     fun onUpdateInfo(appUpdateInfo: AppUpdateInfo){
         Timber.tag("FeatureFlagsRedesign").i("appUpdateInfoTask.addOnSuccessListener called")
         manager.appUpdateInfo = appUpdateInfo
        // Any other availability state leaves the listener untouched, but the info is still
        // stored.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            manager.notifyListener()
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            val updateType = SharedPreferencesManager.getAppUpdateType()
            (manager.listener)?.onUpdateType(updateType)
        }
    }

    /**
     * Lets an instance be passed wherever an (AppUpdateInfo) -> Unit listener is expected.
     */
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        onUpdateInfo(appUpdateInfo)
    }

}
