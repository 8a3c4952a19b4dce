/*
 * Pairs each screen identifier with the camel-case string held in its value.
 */
package org.pelnenex.android.activity.representativeBadge.usecase

enum class RepresentativeConstants(val value: String) {
    STREAMS("streams"),
    CONVERSATION_VIEW("conversationView"),
    SYMBOL_PAGE("symbolPage"),
    PROFILE("profile"),
}
