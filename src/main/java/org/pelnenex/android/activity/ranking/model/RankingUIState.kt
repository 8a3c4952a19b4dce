/*
 * Ranking screen states; the only case here is success, which carries the loaded domain.
 */
package org.pelnenex.android.activity.ranking.model

import org.pelnenex.android.activity.common.UIState

sealed class RankingUIState : UIState {
    data class RankingUIStateSuccess(val domain: RankingDomain) : RankingUIState()
}
