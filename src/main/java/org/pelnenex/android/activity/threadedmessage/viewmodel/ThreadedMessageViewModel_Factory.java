/*
 * Dagger factory for ThreadedMessageViewModel, which depends only on a ThreadedMessageUseCase. The
 * private constructor makes create() the only entry point. get() pulls the use case from its
 * provider and calls newInstance(), so every call builds a new view model.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageViewModel_Factory implements Factory<ThreadedMessageViewModel> {
  private Provider<ThreadedMessageUseCase> useCaseProvider;

  /**
   * Only stores the provider; no use case is requested until get() is called.
   */
  private ThreadedMessageViewModel_Factory(Provider<ThreadedMessageUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static ThreadedMessageViewModel_Factory create(
      Provider<ThreadedMessageUseCase> useCaseProvider) {
    return new ThreadedMessageViewModel_Factory(useCaseProvider);
  }

  @Override
  public ThreadedMessageViewModel get() {
    // The use case is fetched here, once for each view model built.
    return newInstance(useCaseProvider.get());
  }

  public static ThreadedMessageViewModel newInstance(ThreadedMessageUseCase useCase) {
    return new ThreadedMessageViewModel(useCase);
  }
}
