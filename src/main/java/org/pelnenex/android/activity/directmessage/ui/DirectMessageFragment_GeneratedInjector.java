/*
 * Entry point installed in the fragment component that injects DirectMessageFragment's fields.
 * Hilt_DirectMessageFragment casts its component to this type and calls injectFragment once per
 * fragment.
 */
package org.pelnenex.android.activity.directmessage.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DirectMessageFragment.class
)
public interface DirectMessageFragment_GeneratedInjector {
  void injectFragment(DirectMessageFragment directMessageFragment);
}
