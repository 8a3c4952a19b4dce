/*
 * Receives the update type chosen for an available or resuming update.
 */
package org.pelnenex.android.activity.applicationupdate

interface OnApplicationUpdateListener  {
    fun onUpdateType(updateType: Int)
}
