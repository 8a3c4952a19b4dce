/*
 * Builds RetainedChartSettingsViewModel objects. get takes a RetainedChartSettingsUseCase from the
 * provider and passes it through newInstance to the constructor. create wraps a provider in a new
 * factory.
 */
package org.pelnenex.android.activity.ui.customviews.chart.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetainedChartSettingsViewModel_Factory implements Factory<RetainedChartSettingsViewModel> {
  private Provider<RetainedChartSettingsUseCase> useCaseProvider;

  public RetainedChartSettingsViewModel_Factory(
      Provider<RetainedChartSettingsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static RetainedChartSettingsViewModel_Factory create(
      Provider<RetainedChartSettingsUseCase> useCaseProvider) {
    return new RetainedChartSettingsViewModel_Factory(useCaseProvider);
  }

  @Override
  public RetainedChartSettingsViewModel get() {
    // A new view model object is made on each call; any reuse of the view model happens outside
    // this factory.
    return newInstance(useCaseProvider.get());
  }

  public static RetainedChartSettingsViewModel newInstance(
      RetainedChartSettingsUseCase useCase) {
    return new RetainedChartSettingsViewModel(useCase);
  }
}
