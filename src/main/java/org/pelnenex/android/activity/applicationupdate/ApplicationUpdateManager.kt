package org.pelnenex.android.activity.applicationupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.PxInAppUpdate

@Deprecated("")
class ApplicationUpdateManager {
    private var inAppUpdate: PxInAppUpdate? = null
    var appUpdateInfo: AppUpdateInfo? = null

    interface OnFeatureFlagEvaluatedListener {  }

    var listener: OnApplicationUpdateListener? = null
        private set

    /**
     * Only a forced update maps to IMMEDIATE; a missing update record or an unforced one falls
     * back to FLEXIBLE.
     */
    internal fun notifyListener() {
        val updateType = if (inAppUpdate?.isForced == true) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        SharedPreferencesManager.setAppUpdateType(updateType)
        listener?.onUpdateType(updateType)
    }

    companion object
}
