/*
 * Entry point installed in the view component that lets Hilt_UserBadgeTaglineView hand itself over
 * for field injection through injectUserBadgeTaglineView.
 */
package org.pelnenex.android.activity.custombadges.customviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserBadgeTaglineView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface UserBadgeTaglineView_GeneratedInjector {
  void injectUserBadgeTaglineView(UserBadgeTaglineView view);
}
