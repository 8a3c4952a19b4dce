/*
 * Creates SentimentSectionUseCaseImpl objects through its no-argument constructor; get and the
 * static newInstance each return a new instance.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentSectionUseCaseImpl_Factory implements Factory<SentimentSectionUseCaseImpl> {
  @Override
  public SentimentSectionUseCaseImpl get() {
    return newInstance();
  }

  public static SentimentSectionUseCaseImpl newInstance() {
    return new SentimentSectionUseCaseImpl();
  }

  // The JVM initializes this nested class only on first use and does so thread-safely, so its
  // single stateless factory is built lazily once.
  private static final class InstanceHolder {
    static final SentimentSectionUseCaseImpl_Factory INSTANCE = new SentimentSectionUseCaseImpl_Factory();
  }
}
