package org.pelnenex.android.activity.compose.model

// Data class for tokenized paste processing
data class TokenizedPasteTicker(
    val ticker: String,          // The extracted ticker symbol
    val word: String? = null,    // The original word
    val start: Int,              // Start position in the text
    val count: Int,              // Length of the word/ticker
    val url: String?             // URL
)
