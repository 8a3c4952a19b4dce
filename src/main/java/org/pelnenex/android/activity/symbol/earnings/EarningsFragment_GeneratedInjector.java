/*
 * Entry point installed in the fragment component. Hilt_EarningsFragment casts its component to
 * this interface and calls injectFragment to fill the fragment's injected fields.
 */
package org.pelnenex.android.activity.symbol.earnings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EarningsFragment.class
)
@GeneratedEntryPoint
public interface EarningsFragment_GeneratedInjector {
  void injectFragment(EarningsFragment earningsFragment);
}
