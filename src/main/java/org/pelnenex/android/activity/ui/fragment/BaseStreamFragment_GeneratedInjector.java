/*
 * Hilt entry point, installed in the fragment component, declaring the method that injects members
 * into a BaseStreamFragment instance.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseStreamFragment.class
)
public interface BaseStreamFragment_GeneratedInjector {
  void injectBaseStreamFragment(BaseStreamFragment baseStreamFragment);
}
