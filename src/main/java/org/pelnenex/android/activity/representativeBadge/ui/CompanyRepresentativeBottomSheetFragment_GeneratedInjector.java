/*
 * Hilt entry point, installed in FragmentComponent, that performs member injection on a
 * CompanyRepresentativeBottomSheetFragment; Hilt_CompanyRepresentativeBottomSheetFragment casts
 * its fragment component to this type inside inject.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompanyRepresentativeBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompanyRepresentativeBottomSheetFragment_GeneratedInjector {
  void injectCompanyRepresentativeBottomSheetFragment(
      CompanyRepresentativeBottomSheetFragment companyRepresentativeBottomSheetFragment);
}
