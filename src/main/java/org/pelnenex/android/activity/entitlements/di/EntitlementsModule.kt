/*
 * Hilt module, installed in the singleton component, that binds the entitlements manager and
 * gating analytics interfaces to their implementations.
 */
package org.pelnenex.android.activity.entitlements.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsGatingAnalytics
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsGatingAnalyticsImpl
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManagerImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class EntitlementsModule {

    @Binds
    abstract fun bindEntitlementsManager(impl: EntitlementsManagerImpl): EntitlementsManager

    @Binds
    abstract fun bindEntitlementsGatingAnalytics(impl: EntitlementsGatingAnalyticsImpl): EntitlementsGatingAnalytics
}
