package org.pelnenex.android.activity.coversation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain

/**
 * Holds the list shown by the like list screen
 */
@HiltViewModel
class LikeListViewModel @Inject constructor(

): ViewModel() {
    companion object {
    }
    /**
     * Null until a caller assigns it. The entries are untyped Any.
     */
    var likes: List<RecentLikeDomain> ?= null
}
