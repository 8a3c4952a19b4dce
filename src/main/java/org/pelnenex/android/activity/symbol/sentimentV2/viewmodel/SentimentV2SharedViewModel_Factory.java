/*
 * Creates SentimentV2SharedViewModel objects with its no-argument constructor, and get and
 * newInstance each return a new one.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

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
public final class SentimentV2SharedViewModel_Factory implements Factory<SentimentV2SharedViewModel> {
  @Override
  public SentimentV2SharedViewModel get() {
    return newInstance();
  }

  public static SentimentV2SharedViewModel newInstance() {
    return new SentimentV2SharedViewModel();
  }

  // One shared factory instance, built lazily and thread-safely the first time this nested class
  // is initialized.
  private static final class InstanceHolder {
    static final SentimentV2SharedViewModel_Factory INSTANCE = new SentimentV2SharedViewModel_Factory();
  }
}
