/*
 * Entry point in the fragment component; Hilt_SymbolSearchFragment.inject casts its component to
 * this type and calls inject on the fragment.
 */
package org.pelnenex.android.activity.ui.fragment.Search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SymbolSearchFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SymbolSearchFragment_GeneratedInjector {
    void inject(SymbolSearchFragment symbolSearchFragment);
}
