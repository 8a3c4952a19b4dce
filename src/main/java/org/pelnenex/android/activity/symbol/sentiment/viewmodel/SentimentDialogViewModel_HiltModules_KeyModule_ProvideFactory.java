/*
 * Wraps KeyModule.provide() for SentimentDialogViewModel as a Factory of Boolean. The
 * QualifierMetadata entry ties the value to Hilt's key-set qualifier, and both methods return the
 * same constant true.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SentimentDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static boolean provide() {
    // Delegates so that the constant is defined in one place, the module.
    return SentimentDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class initialization creates INSTANCE once, on the first access to
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final SentimentDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SentimentDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
