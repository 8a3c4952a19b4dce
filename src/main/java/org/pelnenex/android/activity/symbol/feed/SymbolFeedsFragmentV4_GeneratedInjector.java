/*
 * Entry point on the fragment component that fills the fields of a SymbolFeedsFragmentV4.
 * Hilt_SymbolFeedsFragmentV4.inject casts the result of generatedComponent to this interface and
 * calls injectSymbolFeedsFragmentV4 once per fragment.
 */
package org.pelnenex.android.activity.symbol.feed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SymbolFeedsFragmentV4.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolFeedsFragmentV4_GeneratedInjector {
  void injectSymbolFeedsFragmentV4(SymbolFeedsFragmentV4 symbolFeedsFragmentV4);
}
