/*
 * Entry point in the fragment component; Hilt_FundamentalFragment casts the generated component to
 * it to inject a FundamentalFragment's members.
 */
package org.pelnenex.android.activity.symbol.fundamentals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FundamentalFragment.class)
public interface FundamentalFragment_GeneratedInjector {
  void inject(FundamentalFragment fragment);
}
