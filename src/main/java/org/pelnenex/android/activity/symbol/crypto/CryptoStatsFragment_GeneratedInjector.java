/*
 * Hilt_CryptoStatsFragment casts its component to this interface and invokes inject once, guarded
 * by its injected flag.
 */
package org.pelnenex.android.activity.symbol.crypto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link CryptoStatsFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CryptoStatsFragment.class)
public interface CryptoStatsFragment_GeneratedInjector {
  /**
   * Takes the Hilt base cast down to CryptoStatsFragment and sets its injected members.
   */
  void inject(CryptoStatsFragment cryptoStatsFragment);
}
