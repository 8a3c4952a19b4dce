/*
 * Hilt module in the singleton component that supplies SecureLogFileManager by building
 * SecureLogFileManagerImpl from the application Context.
 */
package org.pelnenex.android.activity.timber.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import org.pelnenex.android.activity.timber.SecureLogFileManager
import org.pelnenex.android.activity.timber.SecureLogFileManagerImpl

@Module
@InstallIn(SingletonComponent::class)
class LogWriterModule {

    @Provides
    fun createLogFileManager(@ApplicationContext context: Context): SecureLogFileManager {
        // Unscoped, so each injection point receives its own new instance.
        return SecureLogFileManagerImpl(context)
    }
}
