/*
 * Creates HomeBannerAdViewModel objects from a HomeBannerAdUseCase. get() resolves the use case
 * provider and passes the value to newInstance, which runs the view model constructor.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.customviews.bannerad.usecase.HomeBannerAdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeBannerAdViewModel_Factory implements Factory<HomeBannerAdViewModel> {
  private Provider<HomeBannerAdUseCase> useCaseProvider;

  @Override
  public HomeBannerAdViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Can be called directly to build the view model around an existing use case, bypassing the
   * provider.
   */
  public static HomeBannerAdViewModel newInstance(HomeBannerAdUseCase useCase) {
    return new HomeBannerAdViewModel(useCase);
  }
}
