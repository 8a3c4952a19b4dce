/*
 * Hilt module in SingletonComponent that binds WhoToFollowAnalytics to WhoToFollowAnalyticsImpl,
 * which is built through its @Inject constructor; neither the binding nor the class is scoped, so
 * each injection gets a new instance.
 */
package org.pelnenex.android.activity.ui.fragment.Discover.di

import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalyticsImpl
import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalytics
import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@InstallIn(SingletonComponent::class)
@Module
abstract class WhoToFollowAnalyticsModule {
    @Binds
    abstract fun bindWhoToFollowAnalytics(impl: WhoToFollowAnalyticsImpl): WhoToFollowAnalytics
}
