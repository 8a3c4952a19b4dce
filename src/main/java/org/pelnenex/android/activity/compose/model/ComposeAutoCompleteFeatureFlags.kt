/*
 * Carries the image-autocomplete and logo-toggle switches as one immutable value.
 */
package org.pelnenex.android.activity.compose.model

data class ComposeAutoCompleteFeatureFlags(
    val isComposeImageAutocompleteEnabled: Boolean,
    val isLogoToggleOn: Boolean
)
