/*
 * Entry point installed in FragmentComponent. Hilt_NotificationFragment casts its component to
 * this interface and calls inject to fill the fields of NotificationFragment.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationFragment_GeneratedInjector {
  void inject(NotificationFragment notificationFragment);
}
