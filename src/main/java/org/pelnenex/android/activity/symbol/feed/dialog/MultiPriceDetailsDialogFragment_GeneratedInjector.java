/*
 * Entry point that the Hilt fragment component implements. Hilt_MultiPriceDetailsDialogFragment
 * casts its component to this type and calls the method below to inject the dialog's fields.
 */
package org.pelnenex.android.activity.symbol.feed.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultiPriceDetailsDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MultiPriceDetailsDialogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injectable fields; it is called once per instance from injectIfNecessary.
   */
  void injectMultiPriceDetailsDialogFragment(MultiPriceDetailsDialogFragment multiPriceDetailsDialogFragment);
}
