/*
 * Hilt installs this entry point in the fragment component. The Hilt base fragment casts its
 * generated component to this type and calls injectFragment to fill in the fragment's injected
 * members.
 */
package org.pelnenex.android.activity.market;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used to inject {@link
 * org.pelnenex.android.activity.market.MarketParentContainerFragment}.
 */
@OriginatingElement(
    topLevelClass = MarketParentContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MarketParentContainerFragment_GeneratedInjector {
  void injectFragment(MarketParentContainerFragment fragment);
}
