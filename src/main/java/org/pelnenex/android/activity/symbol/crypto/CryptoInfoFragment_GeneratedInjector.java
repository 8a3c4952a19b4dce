/*
 * The fragment component carries this method. Hilt_CryptoInfoFragment casts its component to this
 * interface and calls inject the first time the fragment attaches.
 */
package org.pelnenex.android.activity.symbol.crypto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link CryptoInfoFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CryptoInfoFragment.class)
public interface CryptoInfoFragment_GeneratedInjector {
  /**
   * Receives the Hilt base instance cast down to CryptoInfoFragment and sets its injected members.
   */
  void inject(CryptoInfoFragment cryptoInfoFragment);
}
