/*
 * Dagger factory for MarketUseCaseImpl, which has no dependencies, so each get() simply returns a
 * fresh instance.
 */
package org.pelnenex.android.activity.market.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketUseCaseImpl_Factory implements Factory<MarketUseCaseImpl> {
  @Override
  public MarketUseCaseImpl get() {
    return newInstance();
  }

  public static MarketUseCaseImpl newInstance() {
    return new MarketUseCaseImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first used. The factory
   * holds no state, so one copy can serve every caller.
   */
  private static final class InstanceHolder {
    static final MarketUseCaseImpl_Factory INSTANCE = new MarketUseCaseImpl_Factory();
  }
}
