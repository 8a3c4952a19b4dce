/*
 * Tells Hilt to satisfy every DiscussableAnalytics request in the singleton component with
 * DiscussableAnalyticsImpl, built through its @Inject constructor.
 */
package org.pelnenex.android.activity.discussable.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.discussable.analytics.DiscussableAnalytics
import org.pelnenex.android.activity.discussable.analytics.DiscussableAnalyticsImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class DiscussableModule {
    @Binds
    abstract fun bindDiscussableAnalytics(impl: DiscussableAnalyticsImpl): DiscussableAnalytics
}
