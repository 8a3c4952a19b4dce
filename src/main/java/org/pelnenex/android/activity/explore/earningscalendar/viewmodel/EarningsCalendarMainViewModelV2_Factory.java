/*
 * Supplies EarningsCalendarMainViewModelV2 instances from one use-case provider. get resolves that
 * provider on each call and passes the result to newInstance, which invokes the view model
 * constructor.
 */
package org.pelnenex.android.activity.explore.earningscalendar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.earningscalendar.usecase.EarningsCalendarUseCaseV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarMainViewModelV2_Factory implements Factory<EarningsCalendarMainViewModelV2> {
  private Provider<EarningsCalendarUseCaseV2> useCaseProvider;

  public EarningsCalendarMainViewModelV2_Factory(Provider<EarningsCalendarUseCaseV2> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EarningsCalendarMainViewModelV2 get() {
    // Each get yields a new view model because newInstance always calls the constructor. The use
    // case inside it is whatever the provider returns at that moment.
    return newInstance(useCaseProvider.get());
  }

  public static EarningsCalendarMainViewModelV2 newInstance(EarningsCalendarUseCaseV2 useCase) {
    return new EarningsCalendarMainViewModelV2(useCase);
  }
}
