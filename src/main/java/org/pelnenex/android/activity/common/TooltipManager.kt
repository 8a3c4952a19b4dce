/*
 * Declares TooltipManager as a class with no members.
 */
package org.pelnenex.android.activity.common

class TooltipManager
