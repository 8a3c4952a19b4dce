/*
 * Declares the single method the matching Hilt base class uses to inject BaseSocialSigninFragment.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, which makes that component implement this method.
 */
@OriginatingElement(topLevelClass = BaseSocialSigninFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseSocialSigninFragment_GeneratedInjector {
    void injectBaseSocialSigninFragment(BaseSocialSigninFragment baseSocialSigninFragment);
}
