/*
 * Keeps the fully qualified class name of NotificationsViewModel as the string that lazily keys
 * the BindsModule map entry.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.ui.fragment.notifications.NotificationsViewModel";
}
