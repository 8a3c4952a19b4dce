/*
 * Forwards errors to atsCallback; dropped when no callback is set.
 */
package com.selmemex.ats

internal fun dispatchError(error: LRError) {
    atsCallback?.onError(error)
}
