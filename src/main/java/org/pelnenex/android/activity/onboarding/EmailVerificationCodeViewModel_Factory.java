/*
 * Builds EmailVerificationCodeViewModel instances from four providers: the email verification code
 * use case, the verify user use case, analytics, and a dispatcher provider. get() draws one value
 * from each provider and passes them to newInstance, which runs the constructor.
 */
package org.pelnenex.android.activity.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase;
import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.onboarding.analytics.EmailVerificationCodeAnalytics;
import org.pelnenex.android.activity.onboarding.usecase.EmailVerificationCodeUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailVerificationCodeViewModel_Factory implements Factory<EmailVerificationCodeViewModel> {
  private Provider<EmailVerificationCodeUseCase> useCaseProvider;

  private Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private Provider<EmailVerificationCodeAnalytics> analyticsProvider;

  private Provider<CoroutineDispatcherProvider> dispatcherProvider;

  @Override
  public EmailVerificationCodeViewModel get() {
    // Nothing is cached here. Each call produces a separate view model from freshly requested
    // dependencies.
    return newInstance(useCaseProvider.get(), verifyUserUseCaseProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static, so the view model can be built directly from dependencies the caller already holds.
   */
  public static EmailVerificationCodeViewModel newInstance(EmailVerificationCodeUseCase useCase,
      VerifyUserUseCase verifyUserUseCase, EmailVerificationCodeAnalytics analytics,
      CoroutineDispatcherProvider dispatcherProvider) {
    return new EmailVerificationCodeViewModel(useCase, verifyUserUseCase, analytics, dispatcherProvider);
  }
}
