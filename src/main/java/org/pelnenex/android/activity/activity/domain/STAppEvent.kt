/*
 * Defines app events as a sealed hierarchy whose only case carries a deeplink URL.
 */
package org.pelnenex.android.activity.activity.domain

sealed class STAppEvent {
    data class ActionDeeplink(val deeplinkUrl: String) : STAppEvent()
}
