/*
 * Empty class with no state; it is not a data class, so two instances are equal only when
 * identical.
 */
package org.pelnenex.android.activity.model.portfolio

class PlaidLinkEvent
