package org.pelnenex.android.activity.compose.model

/**
 * Represents the type of text event being processed
 */
enum class ComposeTextEvent {
    /**
     * Copy and cut share one event kind; only three kinds exist.
     */
    DELETE,
    PASTE,
    COPY_CUT
}
