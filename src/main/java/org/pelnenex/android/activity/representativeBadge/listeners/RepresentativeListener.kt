/*
 * Declares an empty interface with no methods.
 */
package org.pelnenex.android.activity.representativeBadge.listeners

interface RepresentativeListener
