/*
 * Entry point installed in FragmentComponent. Hilt_SymbolFeedsFragmentV2.inject casts the
 * fragment's component to this type and calls injectSymbolFeedsFragmentV2 to fill the fragment's
 * fields.
 */
package org.pelnenex.android.activity.symbol.feed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SymbolFeedsFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolFeedsFragmentV2_GeneratedInjector {
  void injectSymbolFeedsFragmentV2(SymbolFeedsFragmentV2 fragment);
}
