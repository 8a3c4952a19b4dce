/*
 * Builds SymbolMessageEventsViewModel, whose constructor takes no arguments, so the factory holds
 * no providers and get returns a new instance from newInstance on every call.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolMessageEventsViewModel_Factory implements Factory<SymbolMessageEventsViewModel> {
  public static SymbolMessageEventsViewModel newInstance() {
    return new SymbolMessageEventsViewModel();
  }

  @Override
  public SymbolMessageEventsViewModel get() {
    return newInstance();
  }

  /**
   * One shared factory instance, created when the holder class is first touched.
   */
  private static final class InstanceHolder {
    static final SymbolMessageEventsViewModel_Factory INSTANCE = new SymbolMessageEventsViewModel_Factory();
  }
}
