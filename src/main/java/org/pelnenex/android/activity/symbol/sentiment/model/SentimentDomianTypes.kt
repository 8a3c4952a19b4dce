/*
 * Lists four domain kinds, one for each SentimentDomain field, in the same order.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

enum class SentimentDomianTypes {
    SENTIMENTDOMAIN, MESSAGEVOLUMEDOMAIN, PARTICIPATIONDOMAIN, BUZZDOMAIN
}
