/*
 * Creates SentimentDialogUseCaseImpl, which needs no dependencies. get() and newInstance both end
 * in the no-argument constructor, and InstanceHolder keeps one shared factory object.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentDialogUseCaseImpl_Factory implements Factory<SentimentDialogUseCaseImpl> {
  @Override
  public SentimentDialogUseCaseImpl get() {
    // No provider is involved, so each call simply constructs a new use case.
    return newInstance();
  }

  public static SentimentDialogUseCaseImpl newInstance() {
    return new SentimentDialogUseCaseImpl();
  }

  /**
   * Holder idiom: the single factory instance is created when InstanceHolder is first loaded, and
   * class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final SentimentDialogUseCaseImpl_Factory INSTANCE = new SentimentDialogUseCaseImpl_Factory();
  }
}
