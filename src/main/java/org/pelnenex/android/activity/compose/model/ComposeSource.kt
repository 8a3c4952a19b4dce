package org.pelnenex.android.activity.compose.model

/**
 * Represents the source where the compose activity was launched from
 */
enum class ComposeSource(val value: String) {
    /**
     * The value string, not the constant name, is the exposed form.
     */
    HOME("Home"),
    TICKER("Ticker"),
    STREAMS("Streams"),
    PROFILE("Profile"),
    EXTERNAL("External")
}
