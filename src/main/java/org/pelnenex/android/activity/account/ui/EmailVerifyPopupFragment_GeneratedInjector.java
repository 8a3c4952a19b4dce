/*
 * Entry point the fragment component implements, so Hilt_EmailVerifyPopupFragment can cast its
 * generated component to this type and member-inject an EmailVerifyPopupFragment.
 */
package org.pelnenex.android.activity.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailVerifyPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailVerifyPopupFragment_GeneratedInjector {
  void injectFragment(EmailVerifyPopupFragment emailVerifyPopupFragment);
}
