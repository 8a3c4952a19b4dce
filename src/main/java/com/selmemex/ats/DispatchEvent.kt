/*
 * Forwards events to atsCallback; dropped when no callback is set.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LREvent

internal fun dispatchEvent(event: LREvent) {
    atsCallback?.onEvent(event)
}
