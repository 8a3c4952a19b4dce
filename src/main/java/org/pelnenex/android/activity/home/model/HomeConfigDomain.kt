/*
 * Carries two Boolean home-configuration flags as one immutable value object.
 */
package org.pelnenex.android.activity.home.model

data class HomeConfigDomain(
    val adFreeUser: Boolean,
    val experienceCTAShown : Boolean,
)
