/*
 * Keeps the fully qualified class name of NotificationsViewModel as the string that keys the
 * KeyModule entry in the KeySet map.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.ui.fragment.notifications.NotificationsViewModel";
}
