/*
 * Models a protobuf enum with three named values plus a catch-all subclass that keeps integers
 * outside that set. Equality and hashing use only the numeric value.
 */
package com.pelleza.internal.core.protos.link.api

import pbandk.Message

abstract class WebviewFallbackMode private constructor(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Because only value is compared, UNRECOGNIZED(1) equals IN_PROCESS even though its name is
     * null.
     */
    override fun equals(other: Any?): Boolean = other is WebviewFallbackMode && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * UNRECOGNIZED instances have a null name, so 7 prints as
     * "WebviewFallbackMode.UNRECOGNIZED(value=7)".
     */
    override fun toString(): String = "WebviewFallbackMode.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : WebviewFallbackMode(0, "WEBVIEW_FALLBACK_MODE_UNKNOWN")

    object IN_PROCESS : WebviewFallbackMode(1, "WEBVIEW_FALLBACK_MODE_IN_PROCESS")

    object OUT_OF_PROCESS : WebviewFallbackMode(2, "WEBVIEW_FALLBACK_MODE_OUT_OF_PROCESS")

    class UNRECOGNIZED(value: Int) : WebviewFallbackMode(value)

    companion object : Message.Enum.Companion<WebviewFallbackMode> {
        val values: List<WebviewFallbackMode> by lazy { listOf(UNKNOWN, IN_PROCESS, OUT_OF_PROCESS) }
        /**
         * An unmatched value such as 7 yields a fresh UNRECOGNIZED(7) instead of throwing.
         */
        override fun fromValue(value: Int): WebviewFallbackMode = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Only the three listed names match, for example "WEBVIEW_FALLBACK_MODE_IN_PROCESS", and
         * any other string throws.
         */
        override fun fromName(name: String): WebviewFallbackMode = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No WebviewFallbackMode with name: ${name}")
    }
}
