/*
 * Builds HomeBannerAdUseCaseImpl from an AdManager. get() reads the ad manager provider and hands
 * the result to newInstance, which calls the use case constructor.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeBannerAdUseCaseImpl_Factory implements Factory<HomeBannerAdUseCaseImpl> {
  private Provider<AdManager> adManagerProvider;

  @Override
  public HomeBannerAdUseCaseImpl get() {
    return newInstance(adManagerProvider.get());
  }

  /**
   * This static path builds the use case directly from an existing AdManager, without any
   * provider.
   */
  public static HomeBannerAdUseCaseImpl newInstance(AdManager adManager) {
    return new HomeBannerAdUseCaseImpl(adManager);
  }
}
