/*
 * Creates EmailVerifyPopupViewModel objects for Dagger by taking the EmailVerificationUseCase from
 * a provider on each get call and passing it to the constructor through newInstance.
 */
package org.pelnenex.android.activity.account.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.EmailVerificationUseCase;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EmailVerifyPopupViewModel_Factory implements Factory<EmailVerifyPopupViewModel> {
  private Provider<EmailVerificationUseCase> useCaseProvider;

  public EmailVerifyPopupViewModel_Factory(Provider<EmailVerificationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EmailVerifyPopupViewModel get() {
    // Nothing is cached, so each call does a fresh use case lookup and yields a new view model.
    return newInstance(useCaseProvider.get());
  }

  public static EmailVerifyPopupViewModel newInstance(EmailVerificationUseCase useCase) {
    return new EmailVerifyPopupViewModel(useCase);
  }
}
