/*
 * Dagger qualifier, kept in binary output, that marks a distinct analytics-manager binding.
 */
package org.pelnenex.android.activity.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultAnalyticsManager
