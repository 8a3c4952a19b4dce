/*
 * Produces CommunityViewModel instances for Dagger from seven providers: a community use case,
 * three analytics objects, a default tab selection use case, an animation use case and the
 * AndroidX SavedStateHandle. The constructor keeps the providers, get() resolves each one, and
 * newInstance passes them on in constructor order. The SavedStateHandle comes through the same
 * provider path as the rest, so the view model receives whichever handle that provider yields at
 * the moment get() runs.
 */
package org.pelnenex.android.activity.streams.community.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.usecase.AnimationUseCase;
import org.pelnenex.android.activity.streams.community.analytics.CommunityAnalytics;
import org.pelnenex.android.activity.streams.community.usecase.CommunityDefaultTabSelectionUseCase;
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCaseV2;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.ui.fragment.onboarding.analytics.OnBoardingAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<CommunityUseCaseV2> communityUseCaseProvider;

  private final Provider<CommunityAnalytics> analyticsProvider;

  private final Provider<OnBoardingAnalytics> onBoardingAnalyticsProvider;

  private final Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider;

  private final Provider<CommunityDefaultTabSelectionUseCase> communityDefaultTabSelectionUseCaseProvider;

  private final Provider<AnimationUseCase> animationUseCaseProvider;

  /**
   * This type comes from the AndroidX lifecycle library rather than the app's own classes. Like
   * the rest, it is resolved only when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CommunityViewModel_Factory(Provider<CommunityUseCaseV2> communityUseCaseProvider,
      Provider<CommunityAnalytics> analyticsProvider,
      Provider<OnBoardingAnalytics> onBoardingAnalyticsProvider,
      Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider,
      Provider<CommunityDefaultTabSelectionUseCase> communityDefaultTabSelectionUseCaseProvider,
      Provider<AnimationUseCase> animationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.communityUseCaseProvider = communityUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.onBoardingAnalyticsProvider = onBoardingAnalyticsProvider;
    this.streamMessageAnalyticsProvider = streamMessageAnalyticsProvider;
    this.communityDefaultTabSelectionUseCaseProvider = communityDefaultTabSelectionUseCaseProvider;
    this.animationUseCaseProvider = animationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CommunityViewModel get() {
    // Every call makes a new view model with freshly resolved arguments; the factory holds no
    // cached instance.
    return newInstance(communityUseCaseProvider.get(), analyticsProvider.get(), onBoardingAnalyticsProvider.get(), streamMessageAnalyticsProvider.get(), communityDefaultTabSelectionUseCaseProvider.get(), animationUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the same seven values in the same order as the constructor, and needs no providers.
   */
  public static CommunityViewModel newInstance(CommunityUseCaseV2 communityUseCase,
      CommunityAnalytics analytics, OnBoardingAnalytics onBoardingAnalytics,
      StreamMessageAnalytics streamMessageAnalytics,
      CommunityDefaultTabSelectionUseCase communityDefaultTabSelectionUseCase,
      AnimationUseCase animationUseCase, SavedStateHandle savedStateHandle) {
    return new CommunityViewModel(communityUseCase, analytics, onBoardingAnalytics, streamMessageAnalytics, communityDefaultTabSelectionUseCase, animationUseCase, savedStateHandle);
  }
}
