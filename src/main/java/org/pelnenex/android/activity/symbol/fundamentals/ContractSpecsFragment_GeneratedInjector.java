/*
 * Entry point in the fragment component; Hilt_ContractSpecsFragment casts the generated component
 * to it to inject a ContractSpecsFragment's members.
 */
package org.pelnenex.android.activity.symbol.fundamentals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ContractSpecsFragment.class)
public interface ContractSpecsFragment_GeneratedInjector {
  void inject(ContractSpecsFragment fragment);
}
