/*
 * Builds the app-wide analytics graph. Two AnalyticsTracker bindings share one type, so qualifiers
 * decide which one an injection site gets. The Firebase tracker wraps a FirebaseAnalytics instance
 * obtained through the injected Context. The singleton AnalyticsManager is assembled with the
 * mParticle tracker already registered.
 */
package org.pelnenex.android.activity.di.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.analytics.trackers.AnalyticsTracker
import org.pelnenex.android.activity.analytics.trackers.FirebaseAnalyticsTracker
import org.pelnenex.android.activity.analytics.trackers.MParticleAnalyticsTracker
import org.pelnenex.android.activity.di.DefaultAnalyticsManager
import org.pelnenex.android.activity.di.FirebaseTracker
import org.pelnenex.android.activity.di.MParticleTracker

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @MParticleTracker
    @Provides
    fun provideMParticleAnalyticsTracker(): AnalyticsTracker {
        return MParticleAnalyticsTracker()
    }

    /**
     * Not scoped here, so each request calls getInstance with the Context that AppModule maps to
     * the Application.
     */
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @FirebaseTracker
    @Provides
    fun provideFirebaseAnalyticsTracker(firebaseAnalytics: FirebaseAnalytics): AnalyticsTracker {
        return FirebaseAnalyticsTracker(firebaseAnalytics)
    }

    /**
     * Provides the default AnalyticsManager, with the mParticle tracker added.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        @MParticleTracker mParticleTracker: AnalyticsTracker,
    ): AnalyticsManager {
        // Built once per component because of @Singleton, so every injection of AnalyticsManager
        // shares this tracker registration.
        return AnalyticsManager().apply {
            addTracker(mParticleTracker, true)
        }
    }
}
