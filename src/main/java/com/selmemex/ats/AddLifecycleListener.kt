package com.selmemex.ats

import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Can be called repeatedly; each call leaves exactly one registration of backgroundObserver.
 */
internal fun addLifecycleListener() {
    // Remove first so the observer is never registered twice.
    ProcessLifecycleOwner.get().lifecycle.removeObserver(backgroundObserver)
    ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver)
}
