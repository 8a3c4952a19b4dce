/*
 * Builds RetainedChartSettingsUseCaseImpl objects. get takes a repository from the provider and
 * hands it to the constructor through newInstance. create wraps a provider in a new factory.
 */
package org.pelnenex.android.activity.ui.customviews.chart.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.customviews.chart.repository.RetainedChartSettingsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetainedChartSettingsUseCaseImpl_Factory implements Factory<RetainedChartSettingsUseCaseImpl> {
  /**
   * Typed on the RetainedChartSettingsRepository interface, so the use case gets whichever
   * implementation is bound to that interface.
   */
  private final Provider<RetainedChartSettingsRepository> repositoryProvider;

  public RetainedChartSettingsUseCaseImpl_Factory(
      Provider<RetainedChartSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetainedChartSettingsUseCaseImpl get() {
    // Every call constructs a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static RetainedChartSettingsUseCaseImpl_Factory create(
      Provider<RetainedChartSettingsRepository> repositoryProvider) {
    return new RetainedChartSettingsUseCaseImpl_Factory(repositoryProvider);
  }

  public static RetainedChartSettingsUseCaseImpl newInstance(
      RetainedChartSettingsRepository repository) {
    return new RetainedChartSettingsUseCaseImpl(repository);
  }
}
