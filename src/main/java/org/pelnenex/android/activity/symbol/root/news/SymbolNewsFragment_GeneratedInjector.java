/*
 * Entry point installed in FragmentComponent; Hilt_SymbolNewsFragment.inject() casts its component
 * to this type and calls injectFragment with itself to fill the fragment's fields.
 */
package org.pelnenex.android.activity.symbol.root.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SymbolNewsFragment.class)
@GeneratedEntryPoint
public interface SymbolNewsFragment_GeneratedInjector {
    void injectFragment(SymbolNewsFragment symbolNewsFragment);
}
