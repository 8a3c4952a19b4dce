/*
 * Declares the entry point through which the fragment component injects a SymbolRootFragment.
 * Hilt_SymbolRootFragment casts its component to this interface and calls inject once on attach.
 */
package org.pelnenex.android.activity.symbol.root;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SymbolRootFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SymbolRootFragment_GeneratedInjector {
  void inject(SymbolRootFragment fragment);
}
