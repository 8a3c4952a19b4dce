/*
 * Declares the method the Hilt base class calls to inject LandingFragment.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, which therefore implements injectLandingFragment.
 */
@OriginatingElement(topLevelClass = LandingFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LandingFragment_GeneratedInjector {
    void injectLandingFragment(LandingFragment landingFragment);
}
