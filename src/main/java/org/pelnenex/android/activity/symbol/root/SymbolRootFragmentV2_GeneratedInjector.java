/*
 * Entry point installed in FragmentComponent; Hilt_SymbolRootFragmentV2.inject() casts its
 * component to this type and passes itself to injectFragment.
 */
package org.pelnenex.android.activity.symbol.root;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SymbolRootFragmentV2.class)
@GeneratedEntryPoint
public interface SymbolRootFragmentV2_GeneratedInjector {
    void injectFragment(SymbolRootFragmentV2 symbolRootFragmentV2);
}
