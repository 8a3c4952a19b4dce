/*
 * Builds SentimentDialogViewModel from a coroutine dispatcher source and a SentimentDialogUseCase.
 * The component calls create with the two providers, and each get() resolves both and passes them
 * to newInstance, which calls the ViewModel constructor. The use case is requested by its
 * interface type, so whichever implementation the graph binds, such as SentimentDialogUseCaseImpl,
 * is injected.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.symbol.sentiment.usecase.SentimentDialogUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentDialogViewModel_Factory implements Factory<SentimentDialogViewModel> {
  /**
   * The field's name lacks the Provider suffix the other fields carry, but it still holds a
   * Provider of CoroutineDispatcherProvider, not the dispatcher source itself.
   */
  private Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  private Provider<SentimentDialogUseCase> sentimentDialogUseCaseProvider;

  /**
   * The first parameter takes the dispatcher provider and the second the use-case provider; get()
   * reads them in the same order.
   */
  public SentimentDialogViewModel_Factory(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<SentimentDialogUseCase> sentimentDialogUseCaseProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.sentimentDialogUseCaseProvider = sentimentDialogUseCaseProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static SentimentDialogViewModel_Factory create(
      Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider,
      Provider<SentimentDialogUseCase> sentimentDialogUseCaseProvider) {
    return new SentimentDialogViewModel_Factory(coroutineDispatcherProvider, sentimentDialogUseCaseProvider);
  }

  /**
   * Resolves the dispatcher source first and then the use case, because Java evaluates arguments
   * left to right; a failure in the first prevents the second lookup.
   */
  @Override
  public SentimentDialogViewModel get() {
    return newInstance(coroutineDispatcherProvider.get(), sentimentDialogUseCaseProvider.get());
  }

  /**
   * Lets a caller build the ViewModel from resolved values, for example with a test dispatcher
   * source.
   */
  public static SentimentDialogViewModel newInstance(
      CoroutineDispatcherProvider coroutineDispatcherProvider,
      SentimentDialogUseCase sentimentDialogUseCase) {
    return new SentimentDialogViewModel(coroutineDispatcherProvider, sentimentDialogUseCase);
  }
}
