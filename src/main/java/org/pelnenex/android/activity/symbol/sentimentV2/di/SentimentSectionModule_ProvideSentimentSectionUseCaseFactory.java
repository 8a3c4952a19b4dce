/*
 * Supplies SentimentSectionUseCase objects by calling provideSentimentSectionUseCase on the
 * SentimentSectionModule it holds. create wraps a module in a factory. get delegates to the static
 * provideSentimentSectionUseCase, which can also be called directly without a factory instance.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentSectionModule_ProvideSentimentSectionUseCaseFactory implements Factory<SentimentSectionUseCase> {
  private final SentimentSectionModule module;

  public SentimentSectionModule_ProvideSentimentSectionUseCaseFactory(SentimentSectionModule module) {
    this.module = module;
  }

  @Override
  public SentimentSectionUseCase get() {
    return provideSentimentSectionUseCase(module);
  }

  public static SentimentSectionModule_ProvideSentimentSectionUseCaseFactory create(
      SentimentSectionModule module) {
    return new SentimentSectionModule_ProvideSentimentSectionUseCaseFactory(module);
  }

  public static SentimentSectionUseCase provideSentimentSectionUseCase(SentimentSectionModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        module.provideSentimentSectionUseCase());
  }
}
