/*
 * Binds the DraweeSpanUtility interface to DraweeSpanUtilityImpl at application level; the binding
 * adds no scope of its own.
 */
package org.pelnenex.android.activity.di.module

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.util.DraweeSpanUtility
import org.pelnenex.android.activity.util.DraweeSpanUtilityImpl

/**
 * Installed in SingletonComponent: the span utility the message mappers share.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DraweeSpanModule {
    /**
     * Dagger must be able to construct the implementation itself.
     */
    @Binds
    abstract fun bindDraweeSpanUtility(impl: DraweeSpanUtilityImpl): DraweeSpanUtility
}
