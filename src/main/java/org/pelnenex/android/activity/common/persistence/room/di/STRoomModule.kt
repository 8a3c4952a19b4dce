/*
 * Hilt module that builds the app's Room database once per singleton component and hands out its
 * DAOs. provideSTDatabase is @Singleton, so every DAO provider receives the same ISTDatabase and
 * all DAOs work on one database file. The nested Bindings module maps LocalStorageRepository to
 * its Impl in the same component.
 */
package org.pelnenex.android.activity.common.persistence.room.di

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.pelnenex.android.activity.common.persistence.room.ISTDatabase
import org.pelnenex.android.activity.common.persistence.room.STDatabase
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository.LocalStorageRepository
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository.LocalStorageRepositoryImpl
import org.pelnenex.android.activity.common.persistence.room.utils.PersistenceConstants

@Module
@InstallIn(SingletonComponent::class)
object STRoomModule {

    /**
     * Room opens the database file lazily on first access, not in build(), so providing it at
     * injection time does no disk work.
     */
    @Provides
    @Singleton
    fun provideSTDatabase(@ApplicationContext application: Context): ISTDatabase =
        Room.databaseBuilder(application, STDatabase::class.java, PersistenceConstants.DATABASE_NAME).build()

    /**
     * Unscoped: each injection asks the shared database for the DAO again.
     */
    @Provides
    fun provideUserV2Dao(st: ISTDatabase): UserV2Dao = st.getUserV2Dao()

    @Provides
    fun provideFeatureFlagsDataDao(st: ISTDatabase): FeatureFlagsDataDao = st.getFeatureFlagsDataDao()

    @Provides
    fun provideFeatureMetaDataDao(st: ISTDatabase): FeatureMetaDataDao = st.getFeatureMetaDataDao()

    @Provides
    fun provideRetainedChartSettingsDataDao(st: ISTDatabase): RetainedChartSettingsDataDao =
        st.getRetainedChartSettingsDataDao()

    @Module
    @InstallIn(SingletonComponent::class)
    interface Bindings {
        @Binds
        fun bindLocalStorageRepository(impl: LocalStorageRepositoryImpl): LocalStorageRepository
    }
}
