/*
 * Names the scroll directions, where NONE means no direction or movement too small to count.
 */
package org.pelnenex.android.activity.common.usecase

enum class ScrollDirection { NONE, UP, DOWN }
