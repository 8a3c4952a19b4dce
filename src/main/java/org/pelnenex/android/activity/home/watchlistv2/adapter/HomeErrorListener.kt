/*
 * Callback contract with a single argument-less onError notification.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

interface HomeErrorListener {
    fun onError()
}
