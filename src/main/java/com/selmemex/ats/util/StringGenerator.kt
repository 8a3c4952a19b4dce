/*
 * Builds random strings by drawing each character on its own from a fixed pool, using Kotlin's
 * default random source. Two methods return one to four words (six digits, or 44 characters from
 * letters, digits, '_', '-' and '/'). The third returns one token of a given length, and no state
 * is kept between calls.
 */
package com.selmemex.ats.util

import kotlin.random.Random

/**
 * Helper class used for generating random strings
 */
internal class StringGenerator {
    fun generateNumericCodes(): List<String> {
        val digits = '0'.rangeTo('9')
        val wordAmount = (1..4).random()
        return mutableListOf<String>().apply {
            (1..wordAmount).forEach { _ ->
                add((1..6).map { digits.random() }.joinToString(""))
            }
        }
    }

    fun generateBase64Strings(): List<String> {
        val allowedChars: List<Char> =
            ('A'.rangeTo('Z')) + ('a'.rangeTo('z')) + ('0'.rangeTo('9')) + listOf(
                '_',
                '-',
                '/'
            )
        val wordAmount = (1..4).random()
        return mutableListOf<String>().apply {
            (1..wordAmount).forEach { _ ->
                add((1..44).map { allowedChars.random() }.joinToString(""))
            }
        }
    }

    fun generateUrlSafeToken(envelopeLength: Int): String {
        val allowedChars =
            ('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('_', '-')
        // A length of zero or below gives an empty range, so the result is an empty string.
        return (1..envelopeLength)
            .map { allowedChars.random() }
            .joinToString("")
    }
}
