/*
 * Exposes KeyModule's constant key-set entry as a Factory of Boolean. get() returns the result of
 * KeyModule.provide(), and this factory needs no dependencies.
 */
package org.pelnenex.android.activity.explore.todaysearnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean createViewModelKey() {
    return TodaysEarningsViewModel_HiltModules.KeyModule.provide();
   }

  @Override
   public Boolean get() {
    // The primitive true from createViewModelKey is autoboxed to Boolean to meet the Factory type.
    return createViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * A single shared factory kept in a nested holder class. Java initializes InstanceHolder, and
     * so creates INSTANCE, only on its first use.
     */
    private static final TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
