/*
 * Dagger member injector for ComposePresenter; injectMembers does nothing, so presenters receive
 * no field or method injection through it.
 */
package org.pelnenex.android.activity.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposePresenter_MembersInjector implements MembersInjector<ComposePresenter> {
  @Override
  public void injectMembers(ComposePresenter instance) {
  }
}
