/*
 * Constructs ReferralsViewModel instances for Hilt from six dependencies: the referrals use case,
 * the referral paging repository, the account referral and email verification use cases, a
 * coroutine dispatcher provider and the referrals analytics. create and the public constructor
 * only store the providers. get resolves each provider in constructor order and calls newInstance,
 * which invokes the view model constructor. Nothing is cached, so every get returns a new view
 * model.
 */
package org.pelnenex.android.activity.referrals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase;
import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCase;
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.referrals.analytics.ReferralsAnalytics;
import org.pelnenex.android.activity.referrals.repository.ReferralPagingRepo;
import org.pelnenex.android.activity.referrals.usecase.ReferralsUseCase;

/**
 * Empty metadata: the binding is unscoped and none of its inputs is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralsViewModel_Factory implements Factory<ReferralsViewModel> {
  /**
   * Each field holds a provider, so dependencies are resolved on each get rather than when the
   * factory is built.
   */
  private Provider<ReferralsUseCase> referralsUseCaseProvider;

  private Provider<ReferralPagingRepo> referralPagingRepoProvider;

  private Provider<AccountReferralUseCase> accountReferralUseCaseProvider;

  /**
   * The doubled suffix comes from wrapping a type whose own name already ends in Provider.
   */
  private Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  private Provider<EmailVerificationUseCase> emailVerificationUseCaseProvider;

  private Provider<ReferralsAnalytics> referralsAnalyticsProvider;

  public ReferralsViewModel_Factory(Provider<ReferralsUseCase> referralsUseCaseProvider,
      Provider<ReferralPagingRepo> referralPagingRepoProvider,
      Provider<AccountReferralUseCase> accountReferralUseCaseProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<EmailVerificationUseCase> emailVerificationUseCaseProvider,
      Provider<ReferralsAnalytics> referralsAnalyticsProvider) {
    this.referralsUseCaseProvider = referralsUseCaseProvider;
    this.referralPagingRepoProvider = referralPagingRepoProvider;
    this.accountReferralUseCaseProvider = accountReferralUseCaseProvider;
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
    this.emailVerificationUseCaseProvider = emailVerificationUseCaseProvider;
    this.referralsAnalyticsProvider = referralsAnalyticsProvider;
  }

  /**
   * Static alternative to the constructor that takes the same six providers and stores them
   * unchanged.
   */
  public static ReferralsViewModel_Factory create(
      Provider<ReferralsUseCase> referralsUseCaseProvider,
      Provider<ReferralPagingRepo> referralPagingRepoProvider,
      Provider<AccountReferralUseCase> accountReferralUseCaseProvider,
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider,
      Provider<EmailVerificationUseCase> emailVerificationUseCaseProvider,
      Provider<ReferralsAnalytics> referralsAnalyticsProvider) {
    return new ReferralsViewModel_Factory(referralsUseCaseProvider, referralPagingRepoProvider, accountReferralUseCaseProvider, coroutineDispatcherProviderProvider, emailVerificationUseCaseProvider, referralsAnalyticsProvider);
  }

  @Override
  public ReferralsViewModel get() {
    // Six lookups per call, in newInstance's parameter order; the dispatcher provider is fourth,
    // matching its position in the view model constructor.
    return newInstance(referralsUseCaseProvider.get(), referralPagingRepoProvider.get(), accountReferralUseCaseProvider.get(), coroutineDispatcherProviderProvider.get(), emailVerificationUseCaseProvider.get(), referralsAnalyticsProvider.get());
  }

  /**
   * Builds the view model directly from resolved values, skipping providers entirely.
   */
  public static ReferralsViewModel newInstance(ReferralsUseCase referralsUseCase,
      ReferralPagingRepo referralPagingRepo, AccountReferralUseCase accountReferralUseCase,
      CoroutineDispatcherProvider coroutineDispatcherProvider,
      EmailVerificationUseCase emailVerificationUseCase,
      ReferralsAnalytics referralsAnalytics) {
    return new ReferralsViewModel(referralsUseCase, referralPagingRepo, accountReferralUseCase, coroutineDispatcherProvider, emailVerificationUseCase, referralsAnalytics);
  }
}
