/*
 * Hilt entry point in the fragment component. Hilt_SearchResultsFragment casts its generated
 * component to this type and calls injectFragment to fill the fragment's injected fields.
 */
package org.pelnenex.android.activity.advancedsearch.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchResultsFragment_GeneratedInjector {
  void injectFragment(SearchResultsFragment searchResultsFragment);
}
