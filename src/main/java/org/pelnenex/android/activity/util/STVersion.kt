/*
 * Reads the installed package's version once, on first access to the object, and exposes it as
 * strings. compactVersionName drops the dots, so "5.12.3" gives "5123".
 */
package org.pelnenex.android.activity.util

import org.pelnenex.android.activity.activity.STApplication

object STVersion {

    var versionName: String = ""
        private set

    var versionCode: String = ""
        private set

    var rawVersionName: String = ""
        private set

    var compactVersionName: String = ""
        private set

    init {
        try {
            val pInfo = STApplication.instance.packageManager
                .getPackageInfo(STApplication.instance.packageName, 0)
            versionName = pInfo.versionName ?: ""
            rawVersionName = pInfo.versionName ?: ""
            compactVersionName = versionName.replace(".", "")
            versionCode = pInfo.longVersionCode.toInt().toString()
        } catch (e: Exception) {
            // Keep whatever was read before the failure.
        }
    }
}
