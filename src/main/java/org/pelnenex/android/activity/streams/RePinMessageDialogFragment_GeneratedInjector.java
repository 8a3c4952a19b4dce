/*
 * Entry point interface installed in the fragment and view components. The component behind a
 * RePinMessageDialogFragment is cast to it so that fragment's members can be injected.
 */
package org.pelnenex.android.activity.streams;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RePinMessageDialogFragment.class
)
@InstallIn({
    FragmentComponent.class,
    ViewComponent.class
})
@GeneratedEntryPoint
public interface RePinMessageDialogFragment_GeneratedInjector {
  void injectRePinMessageDialogFragment(RePinMessageDialogFragment rePinMessageDialogFragment);
}
