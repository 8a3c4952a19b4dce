/*
 * Binds PackageManagerUtility to PackageManagerUtilityImpl in Hilt's singleton component, so
 * injecting the interface supplies an instance built through the implementation's @Inject
 * constructor.
 */
package org.pelnenex.android.activity.uiutility.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.uiutility.PackageManagerUtility
import org.pelnenex.android.activity.uiutility.PackageManagerUtilityImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class PackageManagerUtilityModule {

    @Binds
    internal abstract fun bindPackageManagerUtility(impl: PackageManagerUtilityImpl): PackageManagerUtility
}
