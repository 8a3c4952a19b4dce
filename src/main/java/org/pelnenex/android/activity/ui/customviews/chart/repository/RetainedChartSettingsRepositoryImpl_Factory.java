/*
 * Builds RetainedChartSettingsRepositoryImpl objects from a RetainedChartSettingsDataDao. get
 * takes a DAO from the provider and passes it through newInstance to the constructor. create wraps
 * a provider in a new factory.
 */
package org.pelnenex.android.activity.ui.customviews.chart.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetainedChartSettingsRepositoryImpl_Factory implements Factory<RetainedChartSettingsRepositoryImpl> {
  private Provider<RetainedChartSettingsDataDao> daoProvider;

  public RetainedChartSettingsRepositoryImpl_Factory(
      Provider<RetainedChartSettingsDataDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RetainedChartSettingsRepositoryImpl get() {
    // A new repository object is constructed on every call; only the DAO may be shared, depending
    // on its binding.
    return newInstance(daoProvider.get());
  }

  public static RetainedChartSettingsRepositoryImpl_Factory create(
      Provider<RetainedChartSettingsDataDao> daoProvider) {
    return new RetainedChartSettingsRepositoryImpl_Factory(daoProvider);
  }

  public static RetainedChartSettingsRepositoryImpl newInstance(RetainedChartSettingsDataDao dao) {
    return new RetainedChartSettingsRepositoryImpl(dao);
  }
}
