package org.pelnenex.android.activity.timber

/**
 * Declares no members, so implementing it requires nothing.
 */
interface LogFileManager
