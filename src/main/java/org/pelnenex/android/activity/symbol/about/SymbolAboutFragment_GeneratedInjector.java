/*
 * Declares the method the fragment-scoped component exposes. Hilt_SymbolAboutFragment casts its
 * component to this type and calls inject once per instance, on attach.
 */
package org.pelnenex.android.activity.symbol.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link SymbolAboutFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SymbolAboutFragment.class)
public interface SymbolAboutFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members. The fragment passed in is the Hilt base's this, cast
   * down.
   */
  void inject(SymbolAboutFragment symbolAboutFragment);
}
