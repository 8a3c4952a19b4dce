/*
 * Forwards representative and verified-badge clicks from the UI to the injected
 * RepresentativeAnalytics. Each method launches the suspend call on the IO dispatcher in
 * viewModelScope, so it returns at once, keeps tracking off the main thread, and is cancelled when
 * the view model is cleared.
 */
package org.pelnenex.android.activity.representativeBadge.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.representativeBadge.usecase.ClickedLocation
import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeAnalytics

@HiltViewModel
class RepresentativeViewModel @Inject constructor(private val analytics: RepresentativeAnalytics) :
    ViewModel() {

    fun trackLearnMoreClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackLearnMoreClicked()
        }
    }

    /**
     * The arguments are passed by name because the analytics method takes location before
     * graphicClicked, the reverse of this method's order.
     */
    fun trackRepresentativeClick(graphicClicked: String, location: String) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackRepresentativeClicked(location = location, graphicClicked = graphicClicked)
        }
    }

    fun trackVerifiedBadeTracking(location: ClickedLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.trackVerifiedBadgeClicked(location)
        }
    }

}
