/*
 * Defines the state the top changers screen receives; its only case is success, and that case's
 * list may be null.
 */
package org.pelnenex.android.activity.topchangers.domain

import org.pelnenex.android.activity.common.UIState

sealed class TopChangersDomainState : UIState {
    data class UIStateSuccess(val domain: List<TopChangersDomain>?) : TopChangersDomainState()
}
