/*
 * Marker interface for the earnings calendar use case, with no members.
 */
package org.pelnenex.android.activity.earningscalendar.usecase

interface EarningsCalendarUseCase
