/*
 * Contract for showing a consent dialog in an activity and for toggling whether it should appear.
 */
package org.pelnenex.android.activity.consentmanagement

import androidx.fragment.app.FragmentActivity

interface OneTrustManager {
    fun showConsentDialog(fragmentActivity: FragmentActivity)
    fun setConsentDialogVisible(shouldShowConsentDialog: Boolean)
}
