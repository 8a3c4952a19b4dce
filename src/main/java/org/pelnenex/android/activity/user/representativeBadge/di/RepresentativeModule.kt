package org.pelnenex.android.activity.user.representativeBadge.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract and empty, so it declares no bindings or providers.
 */
@Module
@InstallIn
internal abstract class RepresentativeModule {

}
