/*
 * Dagger qualifier marking the mParticle AnalyticsTracker binding, which the AnalyticsManager
 * provider consumes.
 */
package org.pelnenex.android.activity.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MParticleTracker
